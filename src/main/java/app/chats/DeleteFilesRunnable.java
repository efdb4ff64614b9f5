package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Background step that deletes the selected files, then hands off to DeleteDoneRunnable on the
 * handler's thread.
 */
public final class DeleteFilesRunnable implements Runnable {
    public final ObjectRef $handler;
    public final ObjectRef $temp;
    public final AudioListAdapter this$0;

    public DeleteFilesRunnable(ObjectRef objectRef, ObjectRef objectRef2, AudioListAdapter fileAdapter) {
        this.$temp = objectRef;
        this.$handler = objectRef2;
        this.this$0 = fileAdapter;
    }

    public final void run() {
        ObjectRef objectRef = this.$temp;
        ObjectRef objectRef2 = this.$handler;
        AudioListAdapter fileAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        Intrinsics.checkNotNullParameter(objectRef2, "$handler");
        Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
        // An exception stops the loop partway through, but the completion step below is still
        // posted, so the dialog is always dismissed.
        try {
            Iterator it = ((ArrayList) objectRef.element).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        } catch (Exception unused) {
        }
        ((Handler) objectRef2.element).post(new DeleteDoneRunnable(fileAdapter, objectRef));
    }
}
