package app.chats;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import java.io.File;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements View.OnClickListener {
    public final File file;
    public final ImageAdapter.ImageViewHolder holder;
    public final ImageAdapter adapter;

    public FileClickListener(ImageAdapter adapter, File file, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (adapter.selectionMode) {
            if (adapter.selectedImages.contains(file)) {
                // selectionLayout may be null in a holder, so every use of it is null-checked,
                // while selectionImageView is used directly.
                RelativeLayout relativeLayout = holder.selectionLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                holder.selectionImageView.setVisibility(View.GONE);
                adapter.selectedImages.remove(file);
                ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(adapter.selectedImages, actionMode);
                    return;
                }
                return;
            }
            RelativeLayout relativeLayout2 = holder.selectionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
            holder.selectionImageView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout3 = holder.selectionLayout;
            if (relativeLayout3 != null) {
                // A selected tile shows its overlay at 0.7 alpha, the same value
                // FileLongClickListener uses, so tiles look alike however they were picked.
                relativeLayout3.setAlpha(0.7f);
            }
            adapter.selectedImages.add(file);
            ActionMode actionMode2 = adapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(adapter.selectedImages, actionMode2);
                return;
            }
            return;
        }
        // From API 24 (N) on, the file is shared as a FileProvider content URI under the authority
        // com.example.offlinechat; older versions pass a plain file URI. The authority must match
        // a FileProvider set up for the app, with a path that covers the file, or getUriForFile
        // throws.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.context.getApplicationContext(), "com.example.offlinechat", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "image/*");
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(adapter.context, "No Application exist to open this type of file", Toast.LENGTH_LONG).show();
        }
    }
}
