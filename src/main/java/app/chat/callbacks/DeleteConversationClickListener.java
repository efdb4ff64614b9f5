package app.chat.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import brivalin.offlinechat.activity.ChatActivity;

/**
 * Starts deleting the conversation off the main thread, handing the work a main-looper handler
 * so it can post UI updates back.
 */
public final class DeleteConversationClickListener implements View.OnClickListener {
   public final ChatActivity activity;

    @Override
   public final void onClick(View view) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // A new single-thread executor is made on every click and shut down once its task is
      // queued, so its worker ends when the task does.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      Ref.ObjectRef<Handler> handlerRef = new Ref.ObjectRef<>();
      // Built here, on the main thread's looper, so posts from the worker run on the UI thread.
      handlerRef.element = new Handler(Looper.getMainLooper());
      executor.execute(new DeleteConversationTask(handlerRef, activity));
      // Shutdown only refuses new tasks; the delete already queued still runs.
      executor.shutdown();
   }

   public DeleteConversationClickListener(ChatActivity activity) {
      this.activity = activity;
   }
}
