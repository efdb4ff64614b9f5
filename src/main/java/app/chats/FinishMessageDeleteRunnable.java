package app.chats;

import android.app.ProgressDialog;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step after message deletion. It dismisses the dialog and prunes the list.
 */
public final class FinishMessageDeleteRunnable implements Runnable {
    public final ObjectRef $temp;
    public final MessageListAdapter this$0;

    public FinishMessageDeleteRunnable(MessageListAdapter messageListAdapter, ObjectRef objectRef) {
        this.this$0 = messageListAdapter;
        this.$temp = objectRef;
    }

    public final void run() {
        MessageListAdapter messageListAdapter = this.this$0;
        ObjectRef objectRef = this.$temp;
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        ProgressDialog progressDialog = messageListAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The field is cleared so a later delete creates a fresh dialog through
        // ShowDialogRunnable.
        messageListAdapter.progressDialog = null;
        messageListAdapter.messages.removeAll((Collection) objectRef.element);
        messageListAdapter.notifyDataSetChanged();
    }
}
