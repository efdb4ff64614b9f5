/*
 * Copies each file that is moved into a watched directory over to a destination directory. onEvent
 * copies the file only when four things hold: the preference flag keyed by the destination path is
 * set, write permission is granted, the file is smaller than the free space on shared external
 * storage, and the destination exists or can be made. Any exception ends the event with no copy.
 */
package app.storage.observer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.FileObserver;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import app.prefs.StoragePreferences;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

import java.io.File;

public final class ExternalFileObserver extends FileObserver {
    public String directory;
    public String destination;
    public Context context;

    @Override
    public void onEvent(int event, String fileName) {
        // The destination path serves as the preference key, and a null fileName is skipped
        // because FileObserver can report an event without a name.
        boolean allowed = StoragePreferences.getInstance(this.context).getFlag(this.destination);
        if (allowed && fileName != null) {
            try {
                File destinationDir = new File(this.destination);
                File sourceFile = new File(this.directory, fileName);
                File targetFile = new File(this.destination, fileName);
                if (ContextCompat.checkSelfPermission(this.context.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                long length = new File(this.directory, fileName).length();
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // Free bytes are block size times available blocks. For example, 4096-byte blocks
                // with 1000 free give 4,096,000, so a 5,000,000-byte file fails the strict
                // less-than test.
                long freeBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                boolean hasSpace = length < freeBytes;
                if (hasSpace) {
                    // mkdirs returns false for a directory that already exists, so the exists
                    // check keeps an existing destination usable.
                    if (destinationDir.mkdirs() || destinationDir.exists()) {
                        allowed = true;
                    } else {
                        allowed = false;
                    }
                    if (!allowed || !hasSpace) {
                        return;
                    }
                    // With overwrite false, copyTo throws if the target exists, and the catch
                    // drops that, so a same-named file is never replaced.
                    FilesKt.copyTo(sourceFile, targetFile, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
                }
            } catch (Exception unused) {
            }
        }
    }


    public ExternalFileObserver(String directory, String destination, Context context) {
        // MOVED_TO limits events to files moved into the directory.
        super(directory, FileObserver.MOVED_TO);

        this.directory = directory;
        this.destination = destination;
        this.context = context;
    }

    @Override // android.os.FileObserver
    public void startWatching() {
        super.startWatching();
    }

    @Override // android.os.FileObserver
    public void stopWatching() {
        super.stopWatching();
    }
}
