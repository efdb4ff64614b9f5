package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

import brivalin.offlinechat.MainActivity;

/**
 * Ends any selection action mode when a messages tab is unselected. The other callbacks do nothing.
 */
public final class MessagesTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public MessagesTabSelectedListener() {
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
