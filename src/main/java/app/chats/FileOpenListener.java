package app.chats;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import java.io.File;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Tap handler for an AudioListAdapter row. In selection mode it toggles the file in selectedFiles;
 * otherwise it opens the file as audio.
 */
public final class FileOpenListener implements View.OnClickListener {
    public final ObjectRef<File> fileRef;
    public final AudioListAdapter.AudioViewHolder holder;
    public final AudioListAdapter adapter;

    public FileOpenListener(AudioListAdapter adapter, ObjectRef<File> fileRef, AudioListAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.fileRef = fileRef;
        this.holder = holder;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(fileRef, "fileRef");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (adapter.selectionMode) {
            if (adapter.selectedFiles.contains(fileRef.element)) {
                adapter.selectedFiles.remove(fileRef.element);
                // Hides both the overlay and the check mark for a deselected row.
                holder.selectionLayout.setVisibility(View.GONE);
                holder.selectionImageView.setVisibility(View.GONE);
                ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    // The action mode is null before startSupportActionMode has produced one, so
                    // the title refresh is skipped then.
                    ListUtils.updateSelection(adapter.selectedFiles, actionMode);
                    return;
                }
                return;
            }
            adapter.selectedFiles.add(fileRef.element);
            // The 0.5 alpha dims the overlay the same way the long-press path does.
            holder.selectionLayout.setVisibility(View.VISIBLE);
            holder.selectionImageView.setVisibility(View.VISIBLE);
            holder.selectionLayout.setAlpha(0.5f);
            ActionMode actionMode2 = adapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(adapter.selectedFiles, actionMode2);
                return;
            }
            return;
        }
        File file = fileRef.element;
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.context.getApplicationContext(), "com.example.offlinechat", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "audio/*");
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(adapter.context, "No Application exist to open this type of file", Toast.LENGTH_LONG).show();
        }
    }
}
