/*
 * A long press on an image tile starts selection mode for ImageAdapter when it is off. It sets the
 * mode, adds the file, and shows the overlay at 0.7 alpha with the check image. It then starts the
 * support action mode with the adapter's actionModeCallback. It returns true in every case, so the
 * press is consumed even when selection is already on.
 */
package app.chats;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ActionMode;

import java.io.File;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final File file;
    public final ImageAdapter.ImageViewHolder holder;
    public final ImageAdapter adapter;

    public FileLongClickListener(ImageAdapter adapter, File file, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!adapter.selectionMode) {
            adapter.selectionMode = true;
            adapter.selectedImages.add(file);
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
            // actionMode is read straight after the start call, so it is non-null here only if the
            // callback stored it during startSupportActionMode; only then is the selection display
            // refreshed.
            ActionMode actionMode = adapter.actionMode;
            if (actionMode != null) {
                ListUtils.updateSelection(adapter.selectedImages, actionMode);
            }
        }
        return true;
    }
}
