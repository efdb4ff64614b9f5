package app.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabPagerBaseBinding;
import app.chats.PagerAdapter;
import brivalin.offlinechat.R;

/**
 * Hosts the images, videos and audios pages in a ViewPager2 with matching tabs.
 */
public final class MediaFragment extends Fragment {
    /**
     * Default page index. 0 selects the images page.
     */
    public static final int DEFAULT_TAB;
    public PagerAdapter adapter;
    public TabPagerBaseBinding binding;

    static {
        DEFAULT_TAB = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.j.b.d_2.e(inflater, "inflater");
        ViewDataBinding inflated = d.k.d_2.c(inflater, R.layout.fragment_media, container, false);
        f.j.b.d_2.d(inflated, "inflate(inflater, R.layout.fragment_media, container, false)");
        TabPagerBaseBinding tabPagerBaseBinding = (TabPagerBaseBinding) inflated;
        this.binding = tabPagerBaseBinding;
        if (tabPagerBaseBinding != null) {
            return tabPagerBaseBinding.c;
        }
        // Reached only if inflation produced no binding. It reports the field name and throws.
        f.j.b.d_2.j("fragmentMediaBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void R(View view, Bundle savedInstanceState) {
        f.j.b.d_2.e(view, "view");
        // The child manager scopes the page fragments to this fragment, not to the activity.
        d.m.a.j childFragmentManager = l();
        f.j.b.d_2.d(childFragmentManager, "childFragmentManager");
        // The adapter ties page fragment lifetimes to this fragment's lifecycle.
        d.p.h lifecycle = this.S;
        f.j.b.d_2.d(lifecycle, "lifecycle");
        PagerAdapter pagerAdapter = new PagerAdapter(childFragmentManager, lifecycle);
        this.adapter = pagerAdapter;
        // The adding order fixes the page indices 0, 1 and 2 that MediaTabConfigurator titles.
        pagerAdapter.addFragment(new ImagesFragment());
        PagerAdapter pagerAdapter2 = this.adapter;
        if (pagerAdapter2 == null) {
            f.j.b.d_2.j("fragmentAdapter");
            throw null;
        }
        pagerAdapter2.addFragment(new VideosFragment());
        PagerAdapter pagerAdapter3 = this.adapter;
        if (pagerAdapter3 == null) {
            f.j.b.d_2.j("fragmentAdapter");
            throw null;
        }
        pagerAdapter3.addFragment(new AudiosFragment());
        TabPagerBaseBinding tabPagerBaseBinding = this.binding;
        if (tabPagerBaseBinding == null) {
            f.j.b.d_2.j("fragmentMediaBinding");
            throw null;
        }
        ViewPager2 viewPager2 = tabPagerBaseBinding.viewPager;
        PagerAdapter pagerAdapter4 = this.adapter;
        if (pagerAdapter4 != null) {
            // The adapter must be set before the mediator is built. The mediator reads the item
            // count from the pager's adapter.
            viewPager2.setAdapter(pagerAdapter4);
        } else {
            f.j.b.d_2.j("fragmentAdapter");
            throw null;
        }
        TabPagerBaseBinding tabPagerBaseBinding2 = this.binding;
        if (tabPagerBaseBinding2 == null) {
            f.j.b.d_2.j("fragmentMediaBinding");
            throw null;
        }
        TabLayout tabLayout = tabPagerBaseBinding2.tabLayout;
        ViewPager2 pager = tabPagerBaseBinding2.viewPager;
        MediaTabConfigurator configurator = MediaTabConfigurator.INSTANCE;
        // Links the tabs to the pager pages
        new e.c.b.b.b0.e_2(tabLayout, pager, configurator).a();
        TabPagerBaseBinding tabPagerBaseBinding3 = this.binding;
        if (tabPagerBaseBinding3 == null) {
            f.j.b.d_2.j("fragmentMediaBinding");
            throw null;
        }
        TabLayout tabs = tabPagerBaseBinding3.tabLayout;
        MediaTabSelectedListener tabListener = new MediaTabSelectedListener();
        // The contains check stops a second copy being registered when the view is rebuilt. Each
        // new instance is distinct, so it only catches the same object.
        if (!tabs.K.contains(tabListener)) {
            tabs.K.add(tabListener);
        }
        TabPagerBaseBinding tabPagerBaseBinding4 = this.binding;
        if (tabPagerBaseBinding4 == null) {
            f.j.b.d_2.j("fragmentMediaBinding");
            throw null;
        }
        ViewPager2 pages = tabPagerBaseBinding4.viewPager;
        MediaPageChangeListener pageListener = new MediaPageChangeListener();
        // Each rebuild of the view adds another page listener to a new pager.
        pages.g.a.add(pageListener);
    }
}
