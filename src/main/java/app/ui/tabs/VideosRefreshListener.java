package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the videos tab. It holds its fragment and reloads it on each swipe.
 */
public final class VideosRefreshListener implements SwipeRefreshLayout.h {
    public final VideosFragment fragment;

    public VideosRefreshListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void a() {
        VideosFragment videosFragment = this.fragment;
        // Fails fast if the captured fragment is null.
        f.j.b.d_2.e(videosFragment, "this$0");
        // Reloads every time and does not stop the spinner here.
        videosFragment.loadData();
    }
}
