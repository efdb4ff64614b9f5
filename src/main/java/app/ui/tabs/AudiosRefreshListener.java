package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for the audios tab. It holds its fragment and reloads it on each swipe.
 */
public final class AudiosRefreshListener implements SwipeRefreshLayout.h {
    public final AudiosFragment fragment;

    public AudiosRefreshListener(AudiosFragment audiosFragment) {
        this.fragment = audiosFragment;
    }

    @Override
    public final void a() {
        AudiosFragment audiosFragment = this.fragment;
        // Fails fast if the captured fragment is null.
        f.j.b.d_2.e(audiosFragment, "this$0");
        // Reloads every time and does not stop the spinner here.
        audiosFragment.loadData();
    }
}
