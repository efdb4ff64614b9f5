/*
 * Typed handle on the main content layout, exposing the ad banner, bottom navigation and toolbar
 * to the code that holds it, including DrawerBinding through its contentBinding field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Takes six views but keeps only adView, bottomNavView and toolBar as fields; the app bar, frame
   * layout and line1 are reachable only through the view tree.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView,
      AppBarLayout appBar, BottomNavigationView bottomNavView, FrameLayout frameLayout,
      LinearLayout line1, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomNavView = bottomNavView;
    this.toolBar = toolBar;
  }
}
