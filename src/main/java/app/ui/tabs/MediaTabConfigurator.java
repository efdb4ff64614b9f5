package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Shared stateless tab-title strategy for the media pager. Callers use the single instance.
 */
public final class MediaTabConfigurator implements e.c.b.b.b0.e_2.b_2 {
    public static final MediaTabConfigurator INSTANCE = new MediaTabConfigurator();

    @Override
    public final void a(TabLayout.g_2 tab, int tabIndex) {
        int defaultTab = MediaFragment.DEFAULT_TAB;
        f.j.b.d_2.e(tab, "tab");


        // The titles must follow the page order in MediaFragment: images, videos, audios.
        switch (tabIndex){
            case 0:
                tab.a("Images");
                break;

            case 1:
                tab.a("Videos");
                break;

            // Any index from 2 up is titled "Audios". A fourth page would get that title too.
            default:
                tab.a("Audios");
                break;
        }
    }
}
