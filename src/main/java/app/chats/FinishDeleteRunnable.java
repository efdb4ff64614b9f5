package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step that dismisses progress and removes the deleted images from the adapter.
 */
public final class FinishDeleteRunnable implements Runnable {
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final ImageAdapter adapter;

    public FinishDeleteRunnable(ImageAdapter adapter, ObjectRef<ArrayList<File>> filesToDelete) {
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
        // This uses the same list that was passed to the deleter, less the files still on disk, so
        // exactly the deleted entries leave the grid.
        filesToDelete.element.removeIf(File::exists);
        adapter.images.removeAll(filesToDelete.element);
        adapter.notifyDataSetChanged();
    }
}
