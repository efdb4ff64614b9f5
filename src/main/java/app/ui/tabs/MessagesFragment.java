/*
 * Shows a two-page messages pager under a tab strip. onCreateView inflates the layout and stores
 * its binding. onViewCreated builds a PagerAdapter on the child fragment manager, adds two pages
 * in order, and sets it on the pager. It then attaches MessagesTabConfigurator for titles and
 * registers tab and page listeners that end any selection action mode. onViewCreated depends on
 * the binding that onCreateView stored.
 */
package app.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.TabPagerScreenBaseBinding;
import app.chats.PagerAdapter;
import brivalin.offlinechat.R;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesFragment extends Fragment {
    /**
     * Assigned in onCreateView. Every later read throws an uninitialized-property exception if it
     * is null.
     */
    public TabPagerScreenBaseBinding binding;
    public PagerAdapter adapter;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager inserts the returned root into the
        // container.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.fragment_messages, container, false)");
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding = (TabPagerScreenBaseBinding) inflated;
        this.binding = tabPagerScreenBaseBinding;
        if (tabPagerScreenBaseBinding != null) {
            return tabPagerScreenBaseBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentMessagesBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Built on the child fragment manager with this fragment's lifecycle, so the page
        // fragments follow this fragment rather than the activity.
        PagerAdapter pagerAdapter = new PagerAdapter(childFragmentManager, lifecycle);
        this.adapter = pagerAdapter;
        // The first page added takes position 0 and BusinessFragment takes position 1.
        // MessagesTabConfigurator titles tabs by these positions.
        pagerAdapter.addFragment(new WhatsAppFragment());
        PagerAdapter pagerAdapter2 = this.adapter;
        if (pagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        pagerAdapter2.addFragment(new BusinessFragment());
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding = this.binding;
        if (tabPagerScreenBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMessagesBinding");
            throw null;
        }
        ViewPager2 viewPager2 = tabPagerScreenBaseBinding.viewPager;
        PagerAdapter pagerAdapter3 = this.adapter;
        if (pagerAdapter3 != null) {
            // Setting the adapter first matters because TabLayoutMediator.attach below throws if
            // the pager has no adapter.
            viewPager2.setAdapter(pagerAdapter3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding2 = this.binding;
        if (tabPagerScreenBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMessagesBinding");
            throw null;
        }
        TabLayout tabLayout = tabPagerScreenBaseBinding2.tabLayout;
        ViewPager2 pager = tabPagerScreenBaseBinding2.viewPager;
        // A single stateless instance serves every attach, since it only turns an index into a
        // title.
        MessagesTabConfigurator configurator = MessagesTabConfigurator.INSTANCE;
        // Links the tabs to the pager pages
        new TabLayoutMediator(tabLayout, pager, configurator).attach();
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding3 = this.binding;
        if (tabPagerScreenBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMessagesBinding");
            throw null;
        }
        TabLayout tabs = tabPagerScreenBaseBinding3.tabLayout;
        MessagesTabSelectedListener tabListener = new MessagesTabSelectedListener();
        // addOnTabSelectedListener's contains check guards against adding the same object twice. A new instance is never
        // already present.
        tabs.addOnTabSelectedListener(tabListener);
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding4 = this.binding;
        if (tabPagerScreenBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMessagesBinding");
            throw null;
        }
        ViewPager2 pages = tabPagerScreenBaseBinding4.viewPager;
        MessagesPageChangeListener pageListener = new MessagesPageChangeListener();
        // A new callback is registered on the freshly inflated pager each time the view is
        // created.
        pages.registerOnPageChangeCallback(pageListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // Only the base behavior runs here; the pager is built later in onViewCreated, once the
        // view exists.
        super.onCreate(savedInstanceState);
    }
}
