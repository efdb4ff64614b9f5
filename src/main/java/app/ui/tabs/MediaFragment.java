/*
 * Shows a three-page media pager under a tab strip. onCreateView inflates the layout and keeps its
 * binding. onViewCreated then builds a PagerAdapter, adds the image, video and audio pages in that
 * order, and sets it on the pager. It then links the tabs through MediaTabConfigurator and
 * registers tab and page listeners that end any selection action mode. onCreateView must have set
 * the binding before onViewCreated reads it.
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

import app.binding.TabPagerBaseBinding;
import app.chats.PagerAdapter;
import brivalin.offlinechat.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFragment extends Fragment {
    public PagerAdapter adapter;
    /**
     * Set in onCreateView. Each later read throws an uninitialized-property exception if it is
     * still null.
     */
    public TabPagerBaseBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.fragment_media, container, false)");
        TabPagerBaseBinding tabPagerBaseBinding = (TabPagerBaseBinding) inflated;
        this.binding = tabPagerBaseBinding;
        if (tabPagerBaseBinding != null) {
            return tabPagerBaseBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentMediaBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The child fragment manager and this fragment's own lifecycle make the page fragments
        // belong to this fragment, not to the activity.
        PagerAdapter pagerAdapter = new PagerAdapter(childFragmentManager, lifecycle);
        this.adapter = pagerAdapter;
        // Add order fixes page positions: 0 is images, 1 is videos and 2 is audios.
        // MediaTabConfigurator's titles rely on this order.
        pagerAdapter.addFragment(new ImagesFragment());
        PagerAdapter pagerAdapter2 = this.adapter;
        if (pagerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        pagerAdapter2.addFragment(new VideosFragment());
        PagerAdapter pagerAdapter3 = this.adapter;
        if (pagerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        pagerAdapter3.addFragment(new AudiosFragment());
        TabPagerBaseBinding tabPagerBaseBinding = this.binding;
        if (tabPagerBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMediaBinding");
            throw null;
        }
        ViewPager2 viewPager2 = tabPagerBaseBinding.viewPager;
        PagerAdapter pagerAdapter4 = this.adapter;
        if (pagerAdapter4 != null) {
            // The adapter must be on the pager before TabLayoutMediator.attach runs, because
            // attach throws when the ViewPager2 has no adapter.
            viewPager2.setAdapter(pagerAdapter4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        TabPagerBaseBinding tabPagerBaseBinding2 = this.binding;
        if (tabPagerBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMediaBinding");
            throw null;
        }
        TabLayout tabLayout = tabPagerBaseBinding2.tabLayout;
        ViewPager2 pager = tabPagerBaseBinding2.viewPager;
        // A single shared instance is used because it holds no state and only maps a position to a
        // title.
        MediaTabConfigurator configurator = MediaTabConfigurator.INSTANCE;
        // Links the tabs to the pager pages
        new TabLayoutMediator(tabLayout, pager, configurator).attach();
        TabPagerBaseBinding tabPagerBaseBinding3 = this.binding;
        if (tabPagerBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMediaBinding");
            throw null;
        }
        TabLayout tabs = tabPagerBaseBinding3.tabLayout;
        MediaTabSelectedListener tabListener = new MediaTabSelectedListener();
        // addOnTabSelectedListener's contains check stops a second copy being registered when the
        // view is rebuilt. Each new instance is distinct, so it only catches the same object.
        tabs.addOnTabSelectedListener(tabListener);
        TabPagerBaseBinding tabPagerBaseBinding4 = this.binding;
        if (tabPagerBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentMediaBinding");
            throw null;
        }
        ViewPager2 pages = tabPagerBaseBinding4.viewPager;
        MediaPageChangeListener pageListener = new MediaPageChangeListener();
        // Each run of onViewCreated registers a fresh callback on the pager of the newly inflated
        // view.
        pages.registerOnPageChangeCallback(pageListener);
    }
}
