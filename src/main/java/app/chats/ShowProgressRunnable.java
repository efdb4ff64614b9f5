/*
 * Shows ImageAdapter's existing progress dialog before image deletion. It creates no dialog, so
 * nothing appears while the adapter's field is null.
 */
package app.chats;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowProgressRunnable implements Runnable {
    public final ImageAdapter adapter;

    public ShowProgressRunnable(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ProgressDialog progressDialog = adapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
