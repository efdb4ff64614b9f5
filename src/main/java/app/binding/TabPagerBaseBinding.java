/*
 * Holds a tab layout and a ViewPager2 as final fields of a data binding, so code that pairs tabs
 * with pages can reach both through one object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;
    public TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }
}
