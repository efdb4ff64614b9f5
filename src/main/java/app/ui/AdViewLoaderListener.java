package app.ui;

import com.google.android.gms.ads.AdView;

import app.binding.DrawerBinding;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.MainActivity;

/**
 * Receives the ad-load callback for MainActivity and hands the banner view and the activity on for
 * further handling.
 */
public final class AdViewLoaderListener implements e.c.b.a.a.u.c_2 {

    public final MainActivity activity;

    public AdViewLoaderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(e.c.b.a.a.u.b_2 adLoadEvent) {
        // The binding is read when the callback fires, so it must already be set by then or the
        // call throws.
        MainActivity this$0 = activity;
        d.b.g.a unused = MainActivity.interstitialAd;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DrawerBinding drawerBinding = this$0.binding;
        if (drawerBinding != null) {
            final AdView adView = drawerBinding.contentBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "activityMainBinding.contentMain.adView");
            e.c.b.b.a.O(adView);
            e.c.b.b.a.N(this$0);
            return;
        }
        // Reached only when the binding was never assigned;
        // throwUninitializedPropertyAccessException always throws, so the following throw never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
        throw null;
    }
}
