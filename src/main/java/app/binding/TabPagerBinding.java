/*
 * Typed holder for a paged screen made of a ViewPager2, a TabLayout and a MaterialButton.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order is pager, button, tabs, which differs from the field order; the subclass
   * passes slots 1, 3 and 2 to match it.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, MaterialButton nextButton, TabLayout tabDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }
}
