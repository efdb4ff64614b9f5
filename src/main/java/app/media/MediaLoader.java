package app.media;

import android.os.Handler;
import android.os.Looper;

import app.callback.DataCallbacks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaLoader {

    public static MediaLoader instance;

    public MediaLoader(DefaultConstructorMarker marker) {}

    // Scans the folder on a background thread; the result is delivered on the main thread
    public final void loadFolder(File folder, DataCallbacks<ArrayList<File>> dataCallbacks) {

        // Each call creates its own single-thread executor, so calls do not share a queue; it is
        // shut down once the scan is queued, so its thread ends with the scan.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        Ref.ObjectRef<Handler> handler = new Ref.ObjectRef<>();
        // Bound to the main looper so results reach the UI thread whichever thread called this.
        handler.element = new Handler(Looper.getMainLooper());

        executorService.execute(new FolderScanTask(folder, handler, dataCallbacks));
        executorService.shutdown();
    }
}
