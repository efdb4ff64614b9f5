package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step that runs after the background file deletion for AudioListAdapter finishes.
 */
public final class DeleteDoneRunnable implements Runnable {
    public final ObjectRef $temp;
    public final AudioListAdapter this$0;

    public DeleteDoneRunnable(AudioListAdapter fileAdapter, ObjectRef objectRef) {
        this.this$0 = fileAdapter;
        this.$temp = objectRef;
    }

    public final void run() {
        AudioListAdapter fileAdapter = this.this$0;
        ObjectRef objectRef = this.$temp;
        Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        ProgressDialog progressDialog = fileAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only the files that are gone from disk leave the list; any whose delete() failed stays.
        ((ArrayList<File>) objectRef.element).removeIf(File::exists);
        fileAdapter.audioFiles.removeAll((Collection) objectRef.element);
        fileAdapter.notifyDataSetChanged();
    }
}
