package app.chats;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Long-press handler for a row in the AudioListAdapter list. It only starts selection mode when
 * none is active, so a second long press while selecting does nothing.
 */
public final class FileLongPressListener implements View.OnLongClickListener {
    public final ObjectRef $file;
    public final AudioListAdapter.AudioViewHolder $holder;
    public final AudioListAdapter this$0;

    public FileLongPressListener(AudioListAdapter fileAdapter, AudioListAdapter.AudioViewHolder fileViewHolder, ObjectRef objectRef) {
        this.this$0 = fileAdapter;
        this.$holder = fileViewHolder;
        this.$file = objectRef;
    }

    public final boolean onLongClick(View view) {
        AudioListAdapter fileAdapter = this.this$0;
        AudioListAdapter.AudioViewHolder fileViewHolder = this.$holder;
        ObjectRef objectRef = this.$file;
        Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(fileViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(objectRef, "$file");
        if (!fileAdapter.selectionMode) {
            // Clear first so a leftover selection from an earlier action mode is not carried into
            // the new one.
            fileAdapter.selectedFiles.clear();
            fileViewHolder.imageView.setVisibility(0);
            fileViewHolder.selectionImageView.setVisibility(0);
            fileViewHolder.imageView.setAlpha(0.5f);
            ((ArrayList) fileAdapter.selectedFiles).add(objectRef.element);
            fileAdapter.selectionMode = true;
            // The flag is set before the action mode starts, so later taps on rows are treated as
            // select or deselect rather than open.
            fileAdapter.activity.startSupportActionMode(fileAdapter.actionModeCallback);
        }
        // Returning true consumes the press, so the row's click listener does not also fire.
        return true;
    }
}
