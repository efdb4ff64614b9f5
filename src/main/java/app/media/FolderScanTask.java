/*
 * Lists a folder's plain files on whatever thread runs the task, then posts the list through the
 * handler in the shared reference. There ListCallbackRunnable reports success or error, so
 * callbacks run on the handler's thread, not the scan thread.
 */
package app.media;

import android.os.Handler;

import app.callback.DataCallbacks;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;

public final class FolderScanTask implements Runnable {

    public final File folder;
    public final Ref.ObjectRef<Handler> handler;
    public final DataCallbacks<ArrayList<File>> dataCallbacks;

    public FolderScanTask(File folder, Ref.ObjectRef<Handler> handler, DataCallbacks<ArrayList<File>> dataCallbacks) {
        this.folder = folder;
        this.handler = handler;
        this.dataCallbacks = dataCallbacks;
    }

    @Override
    public final void run() {

        Ref.ObjectRef<ArrayList<File>> list = new Ref.ObjectRef<>();
        list.element = new ArrayList<>();

        // Collects only the plain files, sub-folders are skipped
        File[] files = folder.listFiles();
        // listFiles returns null if the path is not a directory or cannot be read; as with an
        // empty folder, an empty list is then posted and reported as an error.
        if (files != null && !(files.length == 0)) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    list.element.add(file);
                }
            }
        }
        handler.element.post(new ListCallbackRunnable(list, dataCallbacks));
    }
}
