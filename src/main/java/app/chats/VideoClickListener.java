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
import kotlin.jvm.internal.Ref.ObjectRef;

public final class VideoClickListener implements View.OnClickListener {
    public final ObjectRef<File> fileRef;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoAdapter adapter;

    public VideoClickListener(VideoAdapter adapter, ObjectRef<File> fileRef, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.fileRef = fileRef;
        this.holder = holder;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(fileRef, "fileRef");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (adapter.selectionMode) {
            // The file is read from the ObjectRef at tap time, so the selected set holds whatever
            // element the box has then.
            if (adapter.selectedVideos.contains(fileRef.element)) {
                // selectionLayout can be null, so it is checked at each use; selectionImageView is
                // used without a check.
                RelativeLayout relativeLayout = holder.selectionLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                holder.selectionImageView.setVisibility(View.GONE);
                adapter.selectedVideos.remove(fileRef.element);
                ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(adapter.selectedVideos, actionMode);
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
                relativeLayout3.setAlpha(0.7f);
            }
            adapter.selectedVideos.add(fileRef.element);
            ActionMode actionMode2 = adapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(adapter.selectedVideos, actionMode2);
                return;
            }
            return;
        }
        File file = fileRef.element;
        // From API 24 (N) on, a FileProvider content URI under com.example.offlinechat is used,
        // and older versions get a plain file URI. getUriForFile throws unless a provider with
        // that authority covers the file's path.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.context.getApplicationContext(), "com.example.offlinechat", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "video/*");
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context; FLAG_GRANT_READ_URI_PERMISSION is
        // for the player.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(adapter.context, "No Application exist to open this type of file", Toast.LENGTH_LONG).show();
        }
    }
}
