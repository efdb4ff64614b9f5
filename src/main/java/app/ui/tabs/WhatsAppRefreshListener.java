package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.InfoRecyclerBaseBinding;
import brivalin.offlinechat.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the WhatsApp tab. It reloads only while no selection is active.
 */
public final class WhatsAppRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsAppFragment fragment;

    public WhatsAppRefreshListener(WhatsAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // While a selection action mode is active, the swipe skips the reload. The spinner is
        // still cleared below.
        if (MainActivity.actionMode == null) {
            fragment.getAllChat();
        }
        // Runs on both paths, so the refresh indicator is always reset after a swipe.
        InfoRecyclerBaseBinding infoRecyclerBaseBinding = fragment.fragmentWhatsAppBinding;
        if (infoRecyclerBaseBinding != null) {
            infoRecyclerBaseBinding.swipeRefreshLayout.setRefreshing(false);
        } else {
            // Reached only if the swipe comes before the binding is set. It reports the name and
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("fragmentWhatsAppBinding");
            throw null;
        }
    }
}
