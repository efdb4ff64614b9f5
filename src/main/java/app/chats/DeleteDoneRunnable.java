package app.chats;

import android.app.ProgressDialog;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step that runs after the background file deletion for FileAdapter finishes.
 */
public final class DeleteDoneRunnable implements Runnable {
    public final ObjectRef $temp;
    public final FileAdapter this$0;

    public DeleteDoneRunnable(FileAdapter fileAdapter, ObjectRef objectRef) {
        this.this$0 = fileAdapter;
        this.$temp = objectRef;
    }

    public final void run() {
        FileAdapter fileAdapter = this.this$0;
        ObjectRef objectRef = this.$temp;
        Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        ProgressDialog progressDialog = fileAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Every file that was attempted is removed from the list, including any whose delete()
        // returned false.
        fileAdapter.files.removeAll((Collection) objectRef.element);
        fileAdapter.notifyDataSetChanged();
    }
}
