package app.chat.callbacks;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ReplyBinding;
import brivalin.offlinechat.activity.ChatActivity;

/**
 * Once the ad callback reports a status, the activity's banner view and the activity itself are
 * passed on to e.c.b.b.a.
 */
public final class AdLoadListener implements e.c.b.a.a.u.c_2 {
    public final ChatActivity activity;

    @Override
    public final void a(e.c.b.a.a.u.b_2 status) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ReplyBinding binding = activity.binding;
        // A null binding means the activity's binding was never set; this raises the
        // uninitialized-property error under its original property name.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityChatBinding");
            throw null;
        }
        AdView adView = binding.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "activityChatBinding.adView");
        e.c.b.b.a.O(adView);
        e.c.b.b.a.N(activity);
    }
    public AdLoadListener(ChatActivity activity)
    {
        this.activity=activity;
    }
}
