package app.ui;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.binding.DrawerBinding;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import brivalin.offlinechat.MainActivity;

/**
 * Receives the ad-load callback for MainActivity and hands the banner view and the activity on for
 * further handling.
 */
public final class AdViewLoaderListener implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public AdViewLoaderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus adLoadEvent) {
        // The binding is read when the callback fires, so it must already be set by then or the
        // call throws.
        Intrinsics.checkNotNullParameter(activity, "activity");
        DrawerBinding drawerBinding = activity.activityMainBinding;
        if (drawerBinding != null) {
            final AdView adView = drawerBinding.contentBinding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "activityMainBinding.contentMain.adView");
            AppUtils.loadBannerAd(adView);
            AppUtils.loadInterstitialAd(activity);
            return;
        }
        // Reached only when the binding was never assigned;
        // throwUninitializedPropertyAccessException always throws, so the following throw never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
        throw null;
    }
}
