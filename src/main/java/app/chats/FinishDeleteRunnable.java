package app.chats;

import android.app.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Main-thread step that dismisses progress and removes the deleted images from the adapter.
 */
public final class FinishDeleteRunnable implements Runnable {
    public final ObjectRef $temp;
    public final ImageAdapter this$0;

    public FinishDeleteRunnable(ImageAdapter imageAdapter, ObjectRef objectRef) {
        this.this$0 = imageAdapter;
        this.$temp = objectRef;
    }

    public final void run() {
        ImageAdapter imageAdapter = this.this$0;
        ObjectRef objectRef = this.$temp;
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        ProgressDialog progressDialog = imageAdapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // This uses the same list that was passed to the deleter, less the files still on disk, so
        // exactly the deleted entries leave the grid.
        ((ArrayList<File>) objectRef.element).removeIf(File::exists);
        imageAdapter.images.removeAll((Collection) objectRef.element);
        imageAdapter.notifyDataSetChanged();
    }
}
