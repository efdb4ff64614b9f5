package app.chat.callbacks;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

import brivalin.offlinechat.activity.ChatActivity;

/**
 * Runs on the main thread after the conversation is deleted, dismissing the progress dialog if one
 * exists and then closing the chat screen.
 */
public final class DismissAndFinishTask implements Runnable {
   public final ChatActivity activity;

    @Override
   public final void run() {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ProgressDialog progressDialog = activity.progressDialog;
      if(progressDialog != null) {
         progressDialog.dismiss();
      }

      // Reached even when no dialog was set.
      activity.finish();
   }

   public DismissAndFinishTask(ChatActivity activity) {
      this.activity = activity;
   }
}
