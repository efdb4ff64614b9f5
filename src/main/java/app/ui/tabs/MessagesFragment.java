package app.ui.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabPagerScreenBaseBinding;
import app.chats.PagerAdapter;
import brivalin.offlinechat.R;

/**
 * Hosts the WhatsApp and Business pages in a ViewPager2 with matching tabs.
 */
public final class MessagesFragment extends Fragment {
    /**
     * Default page index. 0 selects the WhatsApp page.
     */
    public static final int DEFAULT_TAB;
    public TabPagerScreenBaseBinding binding;
    public PagerAdapter adapter;

    static {
        DEFAULT_TAB = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f.j.b.d_2.e(inflater, "inflater");
        ViewDataBinding inflated = d.k.d_2.c(inflater, R.layout.fragment_messages, container, false);
        f.j.b.d_2.d(inflated, "inflate(inflater, R.layout.fragment_messages, container, false)");
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding = (TabPagerScreenBaseBinding) inflated;
        this.binding = tabPagerScreenBaseBinding;
        if (tabPagerScreenBaseBinding != null) {
            return tabPagerScreenBaseBinding.c;
        }
        // Reached only if inflation produced no binding. It reports the field name and throws.
        f.j.b.d_2.j("fragmentMessagesBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void R(View view, Bundle savedInstanceState) {
        f.j.b.d_2.e(view, "view");
        // The child manager keeps the page fragments owned by this fragment.
        d.m.a.j childFragmentManager = l();
        f.j.b.d_2.d(childFragmentManager, "childFragmentManager");
        // The adapter ties page fragment lifetimes to this fragment's lifecycle.
        d.p.h lifecycle = this.S;
        f.j.b.d_2.d(lifecycle, "lifecycle");
        PagerAdapter pagerAdapter = new PagerAdapter(childFragmentManager, lifecycle);
        this.adapter = pagerAdapter;
        // The adding order fixes index 0 as WhatsApp and index 1 as Business.
        // MessagesTabConfigurator relies on this.
        pagerAdapter.addFragment(new WhatsAppFragment());
        PagerAdapter pagerAdapter2 = this.adapter;
        if (pagerAdapter2 == null) {
            f.j.b.d_2.j("fragmentAdapter");
            throw null;
        }
        pagerAdapter2.addFragment(new BusinessFragment());
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding = this.binding;
        if (tabPagerScreenBaseBinding == null) {
            f.j.b.d_2.j("fragmentMessagesBinding");
            throw null;
        }
        ViewPager2 viewPager2 = tabPagerScreenBaseBinding.viewPager;
        PagerAdapter pagerAdapter3 = this.adapter;
        if (pagerAdapter3 != null) {
            // The adapter must be attached before the mediator reads the pager's item count.
            viewPager2.setAdapter(pagerAdapter3);
        } else {
            f.j.b.d_2.j("fragmentAdapter");
            throw null;
        }
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding2 = this.binding;
        if (tabPagerScreenBaseBinding2 == null) {
            f.j.b.d_2.j("fragmentMessagesBinding");
            throw null;
        }
        TabLayout tabLayout = tabPagerScreenBaseBinding2.tabLayout;
        ViewPager2 pager = tabPagerScreenBaseBinding2.viewPager;
        MessagesTabConfigurator configurator = MessagesTabConfigurator.INSTANCE;
        // Links the tabs to the pager pages
        new e.c.b.b.b0.e_2(tabLayout, pager, configurator).a();
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding3 = this.binding;
        if (tabPagerScreenBaseBinding3 == null) {
            f.j.b.d_2.j("fragmentMessagesBinding");
            throw null;
        }
        TabLayout tabs = tabPagerScreenBaseBinding3.tabLayout;
        MessagesTabSelectedListener tabListener = new MessagesTabSelectedListener();
        // The contains check guards against adding the same object twice. A new instance is never
        // already present.
        if (!tabs.K.contains(tabListener)) {
            tabs.K.add(tabListener);
        }
        TabPagerScreenBaseBinding tabPagerScreenBaseBinding4 = this.binding;
        if (tabPagerScreenBaseBinding4 == null) {
            f.j.b.d_2.j("fragmentMessagesBinding");
            throw null;
        }
        ViewPager2 pages = tabPagerScreenBaseBinding4.viewPager;
        MessagesPageChangeListener pageListener = new MessagesPageChangeListener();
        // The page listener is added to a new pager each time the view is created.
        pages.g.a.add(pageListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
    }
}
