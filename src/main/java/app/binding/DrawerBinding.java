/*
 * Holds typed references to a drawer screen's views: the DrawerLayout root, its NavigationView,
 * and the MainBinding of the included content layout, so callers reach them without looking views
 * up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
  /**
   * Binding of the included content layout; its views are reached through it, for example
   * contentBinding.toolBar.
   */
  @NonNull
  public final MainBinding contentBinding;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainBinding contentBinding, DrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }
}
