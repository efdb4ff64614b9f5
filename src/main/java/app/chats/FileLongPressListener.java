package app.chats;

import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Long-press handler for a row in the AudioListAdapter list. It only starts selection mode when
 * none is active, so a second long press while selecting does nothing.
 */
public final class FileLongPressListener implements View.OnLongClickListener {
    public final ObjectRef<File> fileRef;
    public final AudioListAdapter.AudioViewHolder holder;
    public final AudioListAdapter adapter;

    public FileLongPressListener(AudioListAdapter adapter, AudioListAdapter.AudioViewHolder holder, ObjectRef<File> fileRef) {
        this.adapter = adapter;
        this.holder = holder;
        this.fileRef = fileRef;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(fileRef, "fileRef");
        if (!adapter.selectionMode) {
            // Clear first so a leftover selection from an earlier action mode is not carried into
            // the new one.
            adapter.selectedFiles.clear();
            holder.selectionLayout.setVisibility(View.VISIBLE);
            holder.selectionImageView.setVisibility(View.VISIBLE);
            holder.selectionLayout.setAlpha(0.5f);
            adapter.selectedFiles.add(fileRef.element);
            adapter.selectionMode = true;
            // The flag is set before the action mode starts, so later taps on rows are treated as
            // select or deselect rather than open.
            adapter.activity.startSupportActionMode(adapter.actionModeCallback);
        }
        // Returning true consumes the press, so the row's click listener does not also fire.
        return true;
    }
}
