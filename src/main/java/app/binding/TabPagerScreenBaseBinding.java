/*
 * Base data binding that exposes a TabLayout and a ViewPager2 as final fields, filled in by a
 * subclass constructor such as TabPagerScreenBinding from views it looks up by id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerScreenBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;
    public TabPagerScreenBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }
}
