package app.chats;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;

import java.io.File;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press handler that starts image selection with this tile selected.
 */
public final class FileLongClickListener implements View.OnLongClickListener {
    public final File $file;
    public final ImageAdapter.ImageViewHolder $holder;
    public final ImageAdapter this$0;

    public FileLongClickListener(ImageAdapter imageAdapter, File file, ImageAdapter.ImageViewHolder imageViewHolder) {
        this.this$0 = imageAdapter;
        this.$file = file;
        this.$holder = imageViewHolder;
    }

    public final boolean onLongClick(View view) {
        ImageAdapter imageAdapter = this.this$0;
        File file = this.$file;
        ImageAdapter.ImageViewHolder imageViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(imageViewHolder, "$holder");
        if (!imageAdapter.selectionMode) {
            // The mode flag is set before the action mode starts, so taps during startup act as
            // toggles.
            imageAdapter.selectionMode = true;
            imageAdapter.selectedImages.add(file);
            RelativeLayout relativeLayout = imageViewHolder.selectionLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            imageViewHolder.selectionImageView.setVisibility(0);
            RelativeLayout relativeLayout2 = imageViewHolder.selectionLayout;
            if (relativeLayout2 != null) {
                relativeLayout2.setAlpha(0.7f);
            }
            imageAdapter.activity.startSupportActionMode(imageAdapter.actionModeCallback);
            // The action mode may already be set by the callback's create step. Refreshing here
            // shows the count of one.
            ActionMode actionMode = imageAdapter.actionMode;
            if (actionMode != null) {
                ListUtils.updateSelection(imageAdapter.selectedImages, actionMode);
            }
        }
        return true;
    }
}
