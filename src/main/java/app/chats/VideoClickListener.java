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
import java.util.ArrayList;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Tap handler for a video tile. In selection mode it toggles the video; otherwise it opens the
 * video externally.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final ObjectRef $file;
    public final VideoAdapter.VideoViewHolder $holder;
    public final VideoAdapter this$0;

    public VideoClickListener(VideoAdapter videoAdapter, ObjectRef objectRef, VideoAdapter.VideoViewHolder videoViewHolder) {
        this.this$0 = videoAdapter;
        this.$file = objectRef;
        this.$holder = videoViewHolder;
    }

    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.this$0;
        ObjectRef objectRef = this.$file;
        VideoAdapter.VideoViewHolder videoViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$file");
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        if (videoAdapter.selectionMode) {
            if (videoAdapter.selectedVideos.contains(objectRef.element)) {
                RelativeLayout relativeLayout = videoViewHolder.selectionLayout;
                // selectionLayout may be null, so each use is guarded, while selectionImageView is
                // assumed present.
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
                }
                videoViewHolder.selectionImageView.setVisibility(8);
                videoAdapter.selectedVideos.remove(objectRef.element);
                ActionMode actionMode = videoAdapter.actionMode;
                if (actionMode != null) {
                    // The action mode title is only refreshed once the mode exists.
                    ListUtils.updateSelection(videoAdapter.selectedVideos, actionMode);
                    return;
                }
                return;
            }
            RelativeLayout relativeLayout2 = videoViewHolder.selectionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(0);
            }
            videoViewHolder.selectionImageView.setVisibility(0);
            RelativeLayout relativeLayout3 = videoViewHolder.selectionLayout;
            if (relativeLayout3 != null) {
                // 0.7 alpha matches the long-press selection tint.
                relativeLayout3.setAlpha(0.7f);
            }
            ((ArrayList) videoAdapter.selectedVideos).add(objectRef.element);
            ActionMode actionMode2 = videoAdapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(videoAdapter.selectedVideos, actionMode2);
                return;
            }
            return;
        }
        File file = (File) objectRef.element;
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(videoAdapter.context.getApplicationContext(), "com.example.offlinechat", file) : Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "video/*");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (a non-Activity context is allowed) and 1 is
        // FLAG_GRANT_READ_URI_PERMISSION for the player.
        intent.setFlags(268435456);
        intent.addFlags(1);
        try {
            videoAdapter.context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(videoAdapter.context, "No Application exist to open this type of file", 1).show();
        }
    }
}
