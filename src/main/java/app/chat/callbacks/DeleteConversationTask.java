/*
 * Deletes the open conversation from a worker thread. The blocking database call sits between two
 * tasks posted to the main-thread handler: one shows the progress dialog, and the other dismisses
 * it and closes the activity.
 */
package app.chat.callbacks;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.db.ChatDatabase;
import app.model.Profile;
import brivalin.offlinechat.activity.ChatActivity;

/**
 * Worker-thread body for deleting the conversation: shows progress, deletes it, then
 * dismisses and finishes on the main thread.
 */
public final class DeleteConversationTask implements Runnable {
    public final ChatActivity  activity;
    public final Ref.ObjectRef<Handler>  handlerRef;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(handlerRef, "handlerRef");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Posted first, so the dialog can appear while the delete below blocks this thread.
        handlerRef.element.post(new ShowProgressTask(activity));
        ChatDatabase chatDatabase=activity.database;

        if(chatDatabase==null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        } else{
            Profile profile=activity.profile;

            if(profile==null) {
                Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            } else{
                chatDatabase.deleteConversation(profile);
                // Queued on the same looper behind the show task, so the dialog is always shown
                // before it is dismissed.
                handlerRef.element.post(new DismissAndFinishTask(activity));
            }
        }
    }

   public  DeleteConversationTask(Ref.ObjectRef<Handler> handlerRef, ChatActivity activity){
       this.handlerRef=handlerRef;
       this.activity=activity;
   }
}
