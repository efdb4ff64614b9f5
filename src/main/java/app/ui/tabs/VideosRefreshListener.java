package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the videos tab. It holds its fragment and reloads it on each swipe.
 */
public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;

    public VideosRefreshListener(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public final void onRefresh() {
        VideosFragment videosFragment = this.fragment;
        // Fails fast if the captured fragment is null.
        Intrinsics.checkNotNullParameter(videosFragment, "this$0");
        // Reloads every time and does not stop the spinner here.
        videosFragment.loadVideos();
    }
}
