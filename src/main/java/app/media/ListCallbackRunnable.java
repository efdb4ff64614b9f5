/*
 * Runs on the handler's thread and turns the scanned list into a single callback: onSuccess with
 * the list if it holds at least one file, otherwise onError with a fixed message.
 */
package app.media;

import app.callback.DataCallbacks;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;

public final class ListCallbackRunnable implements Runnable {

    public final DataCallbacks<ArrayList<File>> dataCallbacks;
    public final Ref.ObjectRef<ArrayList<File>> list;

    public ListCallbackRunnable(Ref.ObjectRef<ArrayList<File>> list, DataCallbacks<ArrayList<File>> dataCallbacks) {
        this.list = list;
        this.dataCallbacks = dataCallbacks;
    }

    @Override
    public final void run() {
        if (list.element.size() > 0) {
            dataCallbacks.onSuccess(list.element);
        } else {
            dataCallbacks.onError("No any media exist!");
        }
    }
}
