package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the audios tab. It holds its fragment and reloads it on each swipe.
 */
public final class AudiosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AudiosFragment fragment;

    public AudiosRefreshListener(AudiosFragment audiosFragment) {
        this.fragment = audiosFragment;
    }

    @Override
    public final void onRefresh() {
        AudiosFragment audiosFragment = this.fragment;
        // Fails fast if the captured fragment is null.
        Intrinsics.checkNotNullParameter(audiosFragment, "this$0");
        // Reloads every time and does not stop the spinner here.
        audiosFragment.loadAudioFiles();
    }
}
