package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Background deletion for ImageAdapter. It shows progress, deletes the files, then posts the
 * finish step.
 */
public final class DeleteFilesTask implements Runnable {
    public final ObjectRef $handler;
    public final ObjectRef $temp;
    public final ImageAdapter this$0;

    public DeleteFilesTask(ObjectRef objectRef, ObjectRef objectRef2, ImageAdapter imageAdapter) {
        this.$handler = objectRef;
        this.$temp = objectRef2;
        this.this$0 = imageAdapter;
    }

    /**
     * Unlike the video and file variants, there is no try/catch here. An exception from a delete
     * would stop the thread before FinishDeleteRunnable is posted, which would leave the dialog
     * showing.
     */
    public final void run() {
        ObjectRef objectRef = this.$handler;
        ObjectRef objectRef2 = this.$temp;
        ImageAdapter imageAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(objectRef, "$handler");
        Intrinsics.checkNotNullParameter(objectRef2, "$temp");
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        ((Handler) objectRef.element).post(new ShowProgressRunnable(imageAdapter));
        Iterator it = ((ArrayList) objectRef2.element).iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
        ((Handler) objectRef.element).post(new FinishDeleteRunnable(imageAdapter, objectRef2));
    }
}
