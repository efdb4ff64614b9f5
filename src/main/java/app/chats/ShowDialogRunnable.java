package app.chats;

import android.app.ProgressDialog;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates and shows the progress dialog on the UI thread and stores it so the finish step can
 * dismiss it.
 */
public final class ShowDialogRunnable implements Runnable {
    public final MessageListAdapter this$0;

    public ShowDialogRunnable(MessageListAdapter messageListAdapter) {
        this.this$0 = messageListAdapter;
    }

    public final void run() {
        MessageListAdapter messageListAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        // A new dialog is built each time rather than reused, which matches
        // FinishMessageDeleteRunnable clearing the field.
        ProgressDialog progressDialog = AppUtils.createProgressDialog(messageListAdapter.activity);
        messageListAdapter.progressDialog = progressDialog;
        progressDialog.show();
    }
}
