/*
 * Watches a media directory for files moved into it and copies each one to an output folder.
 * onEvent needs the preference flag keyed by the destination path and write permission. From API
 * level 30 it picks an image, video or audio folder from AppUtils by matching the watched path
 * against six MediaPaths constants. Below that level it copies into destination. copyFileIfSpace
 * does the copy only when the file is smaller than the free space and the target folder exists or
 * can be made. It logs copy failures; other exceptions in onEvent end the event silently.
 */
package app.storage.observer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.FileObserver;
import android.os.StatFs;
import android.util.Log;

import app.ui.ads.MediaPaths;
import app.utils.AppUtils;
import androidx.core.content.ContextCompat;

import app.prefs.StoragePreferences;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

import java.io.File;

public final class MediaFileObserver extends FileObserver {
    public File directory;
    public String destination;
    public Context context;

    // Copies the file only when it fits into the free space of the external storage
    public final void copyFileIfSpace(String fileName, File targetDir, File fileOrigin, File fileDestination) {
        // The size is read from the watched directory and fileName, the same path every caller
        // passes as fileOrigin. A missing file reads as 0 bytes and passes this check, so its
        // failure shows up in copyTo instead.
        long fileSize = new File(this.directory, fileName).length();
        StatFs statFs = new StatFs("/storage/emulated/0");
        // Free bytes are block size times available blocks. For example, 4096 × 1000 = 4,096,000,
        // so a 5,000,000-byte file fails the strict less-than test and nothing is copied.
        long freeBytes = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        boolean dirReady = false;
        boolean hasSpace = fileSize < freeBytes;
        if (hasSpace) {
            // mkdirs returns false for a directory that already exists, hence the exists check. It
            // also creates missing parents that the callers' single-level mkdir cannot.
            if (targetDir.mkdirs() || targetDir.exists()) {
                dirReady = true;
            }
            if (dirReady && hasSpace) {
                try {
                    // With overwrite false, copyTo throws when the target already exists, so a
                    // file of the same name is logged under the "Event" tag and left unreplaced.
                    FilesKt.copyTo(fileOrigin, fileDestination, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
                } catch (Exception e) {
                    String message = e.getMessage();
                    Log.e("Event", String.valueOf(message));
                }
            }
        }
    }

    @Override
    public void onEvent(int event, String fileName) {
        // String.valueOf logs a null name as "null" before the null check below drops it.
        Log.e("Event ", String.valueOf(fileName));
        // On the API 30 branch, destination is only this preference key; the copy target comes
        // from AppUtils instead.
        boolean enabled = StoragePreferences.getInstance(this.context).getFlag(this.destination);
        if (enabled && fileName != null) {
            Log.e("Event ", fileName);

            try {

                File targetDir = null;
                File targetFile = null;


                File sourceFile;

                // From API level 30 the target folder depends on which source directory this
                // observer watches. Below it, the file always goes into destination.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ContextCompat.checkSelfPermission(this.context.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    // The two image sources share one image folder, and the video and audio pairs
                    // work the same way. mkdir makes only the last path level.
                    if (this.directory.getPath().equals(MediaPaths.whatsAppImagePath)) {
                        File dir = new File(AppUtils.getImageFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    if (this.directory.getPath().equals(MediaPaths.businessImagePath)) {
                        File dir = new File(AppUtils.getImageFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    if (this.directory.getPath().equals(MediaPaths.whatsAppVideoPath)) {
                        File dir = new File(AppUtils.getVideoFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    if (this.directory.getPath().equals(MediaPaths.businessVideoPath)) {
                        File dir = new File(AppUtils.getVideoFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    if (this.directory.getPath().equals(MediaPaths.whatsAppAudioPath)) {
                        File dir = new File(AppUtils.getAudioFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    if (this.directory.getPath().equals(MediaPaths.businessAudioPath)) {
                        File dir = new File(AppUtils.getAudioFolderPath());
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File source = new File(this.directory, fileName);
                        targetFile = new File(dir, fileName);

                        sourceFile = source;
                        targetDir = dir;

                        copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                        return;
                    }
                    // A watched directory that matches none of the six paths copies nothing.
                    return;
                }

                // The permission check is repeated here because the API 30 branch returns before
                // reaching this point.
                if (ContextCompat.checkSelfPermission(this.context.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                File dir = new File(this.destination);
                File source = new File(this.directory, fileName);
                targetFile = new File(this.destination, fileName);

                sourceFile = source;
                targetDir = dir;

                // Here the destination directory may not exist yet; copyFileIfSpace creates it
                // with mkdirs.
                copyFileIfSpace(fileName, targetDir, sourceFile, targetFile);
                return;

            } catch (Exception unused) {
            }

            return;
        }

        return;
    }

    public MediaFileObserver(File directory, String destination, Context context) {
        // MOVED_TO means only files moved into the directory raise events; files written in place
        // do not.
        super(directory, FileObserver.MOVED_TO);

        this.directory = directory;
        this.destination = destination;
        this.context = context;
    }

    @Override // android.os.FileObserver
    public void startWatching() {

        super.startWatching();
        // The log line runs after registration, so it marks that watching has begun.
        Log.e("Tag","Start Watching");
    }

}
