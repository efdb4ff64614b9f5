package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread finish for video deletion. It dismisses progress and drops the deleted videos from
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
        // Only the files that are gone from disk leave the list; any whose delete() failed stays.
        ((ArrayList<File>) objectRef.element).removeIf(File::exists);
        videoAdapter.videos.removeAll((Collection) objectRef.element);
        videoAdapter.notifyDataSetChanged();
    }
}
