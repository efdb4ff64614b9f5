/*
 * Background step of audio deletion for AudioListAdapter: it deletes each file in filesToDelete,
 * then posts DeleteDoneRunnable so the list update runs on the handler's thread. The handler and
 * the list sit in ObjectRef boxes and are read when the runnable runs, not when it is built.
 */
package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteFilesRunnable implements Runnable {
    public final ObjectRef<Handler> handler;
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final AudioListAdapter adapter;

    public DeleteFilesRunnable(ObjectRef<ArrayList<File>> filesToDelete, ObjectRef<Handler> handler, AudioListAdapter adapter) {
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
        // The post comes after the try, so the finish step still runs when a delete throws partway
        // through. Any file still on disk then stays in the list.
        handler.element.post(new DeleteDoneRunnable(adapter, filesToDelete));
    }
}
