package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step that runs after the background file deletion for AudioListAdapter finishes.
 */
public final class DeleteDoneRunnable implements Runnable {
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final AudioListAdapter adapter;

    public DeleteDoneRunnable(AudioListAdapter adapter, ObjectRef<ArrayList<File>> filesToDelete) {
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
        adapter.audioFiles.removeAll(filesToDelete.element);
        adapter.notifyDataSetChanged();
    }
}
