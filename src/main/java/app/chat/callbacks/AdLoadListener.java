package app.chat.callbacks;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReplyBinding;
import app.utils.AppUtils;
import brivalin.offlinechat.activity.ChatActivity;

/**
 * Once the ad callback reports a status, the activity's banner view and the activity itself are
 * passed on to AppUtils to load the ads.
 */
public final class AdLoadListener implements OnInitializationCompleteListener {
    public final ChatActivity activity;

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ReplyBinding binding = activity.binding;
        // A null binding means the activity's binding was never set; this raises the
        // uninitialized-property error under its original property name.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityChatBinding");
            throw null;
        }
        AdView adView = binding.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "activityChatBinding.adView");
        AppUtils.loadBannerAd(adView);
        AppUtils.loadInterstitialAd(activity);
    }
    public AdLoadListener(ChatActivity activity)
    {
        this.activity=activity;
    }
}
