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

    public WhatsAppRefreshListener(WhatsAppFragment whatsAppFragment) {
        this.fragment = whatsAppFragment;
    }

    @Override
    public final void onRefresh() {
        WhatsAppFragment whatsAppFragment = this.fragment;
        Intrinsics.checkNotNullParameter(whatsAppFragment, "this$0");
        // While a selection action mode is active, the swipe skips the reload. The spinner is
        // still cleared below.
        if (MainActivity.actionMode == null) {
            whatsAppFragment.getAllChat();
        }
        // Runs on both paths, so the refresh indicator is always reset after a swipe.
        InfoRecyclerBaseBinding infoRecyclerBaseBinding = whatsAppFragment.fragmentWhatsAppBinding;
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
