/*
 * Background step of video deletion for VideoAdapter: it deletes each file in filesToDelete and
 * drops any exception. It then posts FinishVideoDeleteRunnable so the dialog dismissal and the
 * list update run on the handler's thread.
 */
package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteVideosRunnable implements Runnable {
    public final ObjectRef<Handler> handler;
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final VideoAdapter adapter;

    public DeleteVideosRunnable(ObjectRef<ArrayList<File>> filesToDelete, ObjectRef<Handler> handler, VideoAdapter adapter) {
        // The constructor order is (files, handler, adapter), which differs from DeleteFilesTask's
        // (handler, files, adapter). Callers must match it.
        this.filesToDelete = filesToDelete;
        this.handler = handler;
        this.adapter = adapter;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(filesToDelete, "filesToDelete");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        try {
            Iterator<File> it = filesToDelete.element.iterator();
            while (it.hasNext()) {
                it.next().delete();
            }
        } catch (Exception unused) {
        }
        // The same list object goes to the finish step, which cuts it down to the files no longer
        // on disk before removing them from adapter.videos.
        handler.element.post(new FinishVideoDeleteRunnable(adapter, filesToDelete));
    }
}
