package app.chat.callbacks;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

import brivalin.offlinechat.activity.ChatActivity;

/**
 * Main-thread step that shows the activity's progress dialog; the delete task posts it before the
 * conversation is removed.
 */
public final class ShowProgressTask implements Runnable
{
    public final ChatActivity activity;

    @Override
    public final void run(){
        Intrinsics.checkNotNullParameter(activity, "activity");
        ProgressDialog progressDialog=activity.progressDialog;

        // With no dialog set, the task does nothing and the delete still proceeds.
        if(progressDialog !=null)
        {
            progressDialog.show();
        }

    }

    public ShowProgressTask(ChatActivity activity)
    {
        this.activity=activity;
    }
}
