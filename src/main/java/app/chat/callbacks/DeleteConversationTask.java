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
    public final Ref.ObjectRef  handlerRef;

    @Override
    public final void run() {
        Ref.ObjectRef handler=handlerRef;
        ChatActivity chatActivity=activity;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        ((Handler)handler.element).post((Runnable)(new ShowProgressTask(chatActivity)));
        ChatDatabase chatDatabase=chatActivity.database;

        if(chatDatabase==null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        } else{
            Profile profile=chatActivity.profile;

            if(profile==null) {
                Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            } else{
                // Blocking database call; the dismiss-and-finish step is posted only after it
                // returns, so the screen does not close before the delete is done.
                chatDatabase.deleteConversation(profile);
                ((Handler)handler.element).post((Runnable)(new DismissAndFinishTask(chatActivity)));
            }
        }
    }

   public  DeleteConversationTask(Ref.ObjectRef handlerRef, ChatActivity activity){
       this.handlerRef=handlerRef;
       this.activity=activity;
   }
}
