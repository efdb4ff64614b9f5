package app.ui.tabs;

import androidx.viewpager2.widget.ViewPager2;

import brivalin.offlinechat.MainActivity;

/**
 * Ends any selection action mode whenever the media pager settles on a page.
 */
public final class MediaPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public MediaPageChangeListener() {
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        // Also fires on the first page selection after attach, not only on swipes.
        MainActivity.finishActionMode();
    }
}
