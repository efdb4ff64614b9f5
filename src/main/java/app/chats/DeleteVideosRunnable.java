package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Background deletion for VideoAdapter. Exceptions are swallowed so the finish step is always
 * posted.
 */
public final class DeleteVideosRunnable implements Runnable {
    public final ObjectRef $handler;
    public final ObjectRef $temp;
    public final VideoAdapter this$0;

    public DeleteVideosRunnable(ObjectRef objectRef, ObjectRef objectRef2, VideoAdapter videoAdapter) {
        // The constructor order is (temp, handler, adapter), which differs from DeleteFilesTask's
        // (handler, temp, adapter). Callers must match it.
        this.$temp = objectRef;
        this.$handler = objectRef2;
        this.this$0 = videoAdapter;
    }

    public final void run() {
        ObjectRef objectRef = this.$temp;
        ObjectRef objectRef2 = this.$handler;
        VideoAdapter videoAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(objectRef, "$temp");
        Intrinsics.checkNotNullParameter(objectRef2, "$handler");
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        try {
            Iterator it = ((ArrayList) objectRef.element).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        } catch (Exception unused) {
        }
        ((Handler) objectRef2.element).post(new FinishVideoDeleteRunnable(videoAdapter, objectRef));
    }
}
