package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the images tab. It holds its fragment and reloads it on each swipe.
 */
public final class ImagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ImagesFragment fragment;

    public ImagesRefreshListener(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onRefresh() {
        ImagesFragment imagesFragment = this.fragment;
        // Fails fast if the captured fragment is null.
        Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        // Reloads every time and does not stop the spinner here.
        imagesFragment.loadImageFiles();
    }
}
