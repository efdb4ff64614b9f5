package app.chat.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import brivalin.offlinechat.activity.ChatActivity;

/**
 * Click handler that closes the chat activity; the clicked view is ignored, so one instance can be
 * attached to any number of views.
 */
public final class FinishClickListener implements View.OnClickListener {
   public final ChatActivity activity;

    @Override
   public final void onClick(View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.finish();
   }

   public FinishClickListener(ChatActivity activity) {
      this.activity = activity;
   }
}
