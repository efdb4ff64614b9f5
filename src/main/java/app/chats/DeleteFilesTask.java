/*
 * Deletes ImageAdapter's chosen image files on whatever thread runs it and sends the UI work to
 * the handler. It first posts ShowProgressRunnable, then runs the delete loop, then posts
 * FinishDeleteRunnable to dismiss the dialog and drop the deleted files from the grid. Both posts
 * go to the same Handler, so the show step runs before the finish step.
 */
package app.chats;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteFilesTask implements Runnable {
    public final ObjectRef<Handler> handler;
    public final ObjectRef<ArrayList<File>> filesToDelete;
    public final ImageAdapter adapter;

    public DeleteFilesTask(ObjectRef<Handler> handler, ObjectRef<ArrayList<File>> filesToDelete, ImageAdapter adapter) {
        this.handler = handler;
        this.filesToDelete = filesToDelete;
        this.adapter = adapter;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(filesToDelete, "filesToDelete");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        handler.element.post(new ShowProgressRunnable(adapter));
        Iterator<File> it = filesToDelete.element.iterator();
        while (it.hasNext()) {
            // delete() reports failure by returning false, and that result is ignored here.
            // FinishDeleteRunnable later uses exists() to find which files really went.
            it.next().delete();
        }
        handler.element.post(new FinishDeleteRunnable(adapter, filesToDelete));
    }
}
