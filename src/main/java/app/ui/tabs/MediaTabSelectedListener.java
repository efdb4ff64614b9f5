package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

import brivalin.offlinechat.MainActivity;

/**
 * Dismisses any shown ad when a media tab is unselected. The other callbacks do nothing.
 */
public final class MediaTabSelectedListener implements TabLayout.d_2 {
    public MediaTabSelectedListener() {
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // Called once per tab change, for the tab that loses selection.
        MainActivity.dismissAd();
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }
}
