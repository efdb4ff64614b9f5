package app.chats;

import android.app.ProgressDialog;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread finish for video deletion. It dismisses progress and drops the processed videos from
 * the list.
 */
public final class FinishVideoDeleteRunnable implements Runnable {
    public final ObjectRef $temp;
    public final VideoAdapter this$0;

    public FinishVideoDeleteRunnable(VideoAdapter videoAdapter, ObjectRef objectRef) {
        this.this$0 = videoAdapter;
        this.$temp = objectRef;
    }

    public final void run() {
        VideoAdapter videoAdapter = this.this$0;
        ObjectRef objectRef = this.$temp;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        ProgressDialog progressDialog = videoAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Everything attempted is removed from the list, whether or not the file was actually
        // deleted.
        videoAdapter.videos.removeAll((Collection) objectRef.element);
        videoAdapter.notifyDataSetChanged();
    }
}
