package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

import brivalin.offlinechat.MainActivity;

/**
 * Ends any selection action mode when a media tab is unselected. The other callbacks do nothing.
 */
public final class MediaTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public MediaTabSelectedListener() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Called once per tab change, for the tab that loses selection.
        MainActivity.finishActionMode();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
