/*
 * Runs loadAudioFiles on the fragment passed in at construction each time the user pulls to
 * refresh. A null fragment fails the null check before any reload.
 */
package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AudiosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AudiosFragment fragment;

    public AudiosRefreshListener(AudiosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.loadAudioFiles();
    }
}
