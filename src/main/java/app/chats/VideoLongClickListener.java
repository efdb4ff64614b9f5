package app.chats;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Long-press handler that starts video selection with this tile selected. It is ignored while
 * selection is already active.
 */
public final class VideoLongClickListener implements View.OnLongClickListener {
    public final ObjectRef $file;
    public final VideoAdapter.VideoViewHolder $holder;
    public final VideoAdapter this$0;

    public VideoLongClickListener(VideoAdapter videoAdapter, ObjectRef objectRef, VideoAdapter.VideoViewHolder videoViewHolder) {
        this.this$0 = videoAdapter;
        this.$file = objectRef;
        this.$holder = videoViewHolder;
    }

    public final boolean onLongClick(View view) {
        VideoAdapter videoAdapter = this.this$0;
        ObjectRef objectRef = this.$file;
        VideoAdapter.VideoViewHolder videoViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$file");
        Intrinsics.checkNotNullParameter(videoViewHolder, "$holder");
        if (!videoAdapter.selectionMode) {
            // The flag is set first so clicks arriving during action mode startup toggle instead
            // of opening.
            videoAdapter.selectionMode = true;
            ((ArrayList) videoAdapter.selectedVideos).add(objectRef.element);
            RelativeLayout relativeLayout = videoViewHolder.selectionLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            videoViewHolder.selectionImageView.setVisibility(0);
            RelativeLayout relativeLayout2 = videoViewHolder.selectionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setAlpha(0.7f);
            }
            videoAdapter.activity.startSupportActionMode(videoAdapter.actionModeCallback);
            // The action mode may already be set by the callback, and in that case the title shows
            // a count of one.
            ActionMode actionMode = videoAdapter.actionMode;
            if (actionMode != null) {
                ListUtils.updateSelection(videoAdapter.selectedVideos, actionMode);
            }
        }
        // Returning true consumes the press so no click follows it.
        return true;
    }
}
