package app.ui.tabs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyListBinding;
import brivalin.offlinechat.MainActivity;

/**
 * Pull-to-refresh handler for the business tab. It reloads only when no interstitial is held.
 */
public final class BusinessRefreshListener implements SwipeRefreshLayout.h {
    public final BusinessFragment fragment;

    public BusinessRefreshListener(BusinessFragment businessFragment) {
        this.fragment = businessFragment;
    }

    @Override
    public final void a() {
        BusinessFragment businessFragment = this.fragment;
        f.j.b.d_2.e(businessFragment, "this$0");
        // While an interstitial ad is held, the swipe skips the reload. The spinner is still
        // cleared below.
        if (MainActivity.interstitialAd == null) {
            businessFragment.loadData();
        }
        // Runs on both paths, so the spinner never stays on after a swipe.
        EmptyListBinding emptyListBinding = businessFragment.binding;
        if (emptyListBinding != null) {
            emptyListBinding.swipeRefresh.setRefreshing(false);
        } else {
            // Reached only if the swipe comes before the binding is set. It reports the name and
            // throws.
            f.j.b.d_2.j("fragmentBusinessBinding");
            throw null;
        }
    }
}
