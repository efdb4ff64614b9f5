/*
 * Runs loadVideos on the fragment passed in at construction each time the user pulls to refresh. A
 * null fragment fails the null check before any reload.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class VideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;

    public VideosRefreshListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.loadVideos();
    }
}
