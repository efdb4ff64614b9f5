package app.chats;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Tap handler for an AudioListAdapter row. In selection mode it toggles the file in selectedFiles;
 * otherwise it opens the file as audio.
 */
public final class FileOpenListener implements View.OnClickListener {
    public final ObjectRef $file;
    public final AudioListAdapter.AudioViewHolder $holder;
    public final AudioListAdapter this$0;

    public FileOpenListener(AudioListAdapter fileAdapter, ObjectRef objectRef, AudioListAdapter.AudioViewHolder fileViewHolder) {
        this.this$0 = fileAdapter;
        this.$file = objectRef;
        this.$holder = fileViewHolder;
    }

    public final void onClick(View view) {
        AudioListAdapter fileAdapter = this.this$0;
        ObjectRef objectRef = this.$file;
        AudioListAdapter.AudioViewHolder fileViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$file");
        Intrinsics.checkNotNullParameter(fileViewHolder, "$holder");
        if (fileAdapter.selectionMode) {
            if (fileAdapter.selectedFiles.contains(objectRef.element)) {
                fileAdapter.selectedFiles.remove(objectRef.element);
                // 8 is View.GONE, which hides both the overlay and the check mark for a deselected
                // row.
                fileViewHolder.imageView.setVisibility(8);
                fileViewHolder.selectionImageView.setVisibility(8);
                ActionMode actionMode = fileAdapter.actionMode;
                if (actionMode != null) {
                    // The action mode is null before startSupportActionMode has produced one, so
                    // the title refresh is skipped then.
                    ListUtils.updateSelection(fileAdapter.selectedFiles, actionMode);
                    return;
                }
                return;
            }
            ((ArrayList) fileAdapter.selectedFiles).add(objectRef.element);
            // 0 is View.VISIBLE; the 0.5 alpha dims the overlay the same way the long-press path
            // does.
            fileViewHolder.imageView.setVisibility(0);
            fileViewHolder.selectionImageView.setVisibility(0);
            fileViewHolder.imageView.setAlpha(0.5f);
            ActionMode actionMode2 = fileAdapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(fileAdapter.selectedFiles, actionMode2);
                return;
            }
            return;
        }
        File file = (File) objectRef.element;
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(fileAdapter.context.getApplicationContext(), "com.example.offlinechat", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "audio/*");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the context may not be an
        // Activity.
        intent.setFlags(268435456);
        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content URI.
        intent.addFlags(1);
        try {
            fileAdapter.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(fileAdapter.context, "No Application exist to open this type of file", 1).show();
        }
    }
}
