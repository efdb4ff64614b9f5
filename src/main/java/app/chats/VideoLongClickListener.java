/*
 * A long press on a video tile starts selection mode for VideoAdapter when it is off. It sets the
 * mode, adds the file, shows the overlay at 0.7 alpha with the check image, and starts the support
 * action mode with the adapter's actionModeCallback. It returns true in every case, so the press
 * is consumed and VideoClickListener does not also run.
 */
package app.chats;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;

import java.io.File;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class VideoLongClickListener implements View.OnLongClickListener {
    public final ObjectRef<File> fileRef;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoAdapter adapter;

    public VideoLongClickListener(VideoAdapter adapter, ObjectRef<File> fileRef, VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.fileRef = fileRef;
        this.holder = holder;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(fileRef, "fileRef");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!adapter.selectionMode) {
            adapter.selectionMode = true;
            adapter.selectedVideos.add(fileRef.element);
            RelativeLayout relativeLayout = holder.selectionLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            holder.selectionImageView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout2 = holder.selectionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setAlpha(0.7f);
            }
            adapter.activity.startSupportActionMode(adapter.actionModeCallback);
            // actionMode is read right after the start call, so the selection display is refreshed
            // only if the callback has already stored the new mode on the adapter.
            ActionMode actionMode = adapter.actionMode;
            if (actionMode != null) {
                ListUtils.updateSelection(adapter.selectedVideos, actionMode);
            }
        }
        return true;
    }
}
