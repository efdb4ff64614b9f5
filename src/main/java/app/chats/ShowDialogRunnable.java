/*
 * Runs on the handler's thread before message deletion: it builds a progress dialog for the
 * adapter's activity through AppUtils, stores it on the adapter so FinishMessageDeleteRunnable can
 * dismiss it, and shows it.
 */
package app.chats;

import android.app.ProgressDialog;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogRunnable implements Runnable {
    public final MessageListAdapter adapter;

    public ShowDialogRunnable(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ProgressDialog progressDialog = AppUtils.createProgressDialog(adapter.activity);
        adapter.progressDialog = progressDialog;
        progressDialog.show();
    }
}
