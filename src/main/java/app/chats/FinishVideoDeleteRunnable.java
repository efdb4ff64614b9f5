package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread finish for video deletion. It dismisses progress and drops the deleted videos from
 * the list.
 */
public final class FinishVideoDeleteRunnable implements Runnable {
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final VideoAdapter adapter;

    public FinishVideoDeleteRunnable(VideoAdapter adapter, ObjectRef<ArrayList<File>> filesToDelete) {
        this.adapter = adapter;
        this.filesToDelete = filesToDelete;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(filesToDelete, "filesToDelete");
        ProgressDialog progressDialog = adapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only the files that are gone from disk leave the list; any whose delete() failed stays.
        filesToDelete.element.removeIf(File::exists);
        adapter.videos.removeAll(filesToDelete.element);
        adapter.notifyDataSetChanged();
    }
}
