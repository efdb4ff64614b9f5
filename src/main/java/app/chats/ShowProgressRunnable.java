package app.chats;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to the main thread because a dialog must be shown from the UI thread. It does nothing if
 * progressDialog has not been created.
 */
public final class ShowProgressRunnable implements Runnable {
    public final ImageAdapter this$0;

    public ShowProgressRunnable(ImageAdapter imageAdapter) {
        this.this$0 = imageAdapter;
    }

    public final void run() {
        ImageAdapter imageAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        ProgressDialog progressDialog = imageAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
