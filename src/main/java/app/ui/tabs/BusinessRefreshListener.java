package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyListBinding;
import brivalin.offlinechat.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull-to-refresh handler for the business tab. It reloads only while no selection is active.
 */
public final class BusinessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BusinessFragment fragment;

    public BusinessRefreshListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // While a selection action mode is active, the swipe skips the reload. The spinner is
        // still cleared below.
        if (MainActivity.actionMode == null) {
            fragment.loadChats();
        }
        // Runs on both paths, so the spinner never stays on after a swipe.
        EmptyListBinding emptyListBinding = fragment.fragmentBusinessBinding;
        if (emptyListBinding != null) {
            emptyListBinding.swipeRefresh.setRefreshing(false);
        } else {
            // Reached only if the swipe comes before the binding is set. It reports the name and
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("fragmentBusinessBinding");
            throw null;
        }
    }
}
