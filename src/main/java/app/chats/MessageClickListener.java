package app.chats;

import android.view.View;

import androidx.appcompat.view.ActionMode;

import java.util.ArrayList;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Tap handler for a message. It only acts in selection mode, toggling highlight and membership; a
 * tap outside selection does nothing.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final ObjectRef $message;
    public final MessageListAdapter.MessageViewHolder $holder;
    public final MessageListAdapter this$0;

    public MessageClickListener(MessageListAdapter messageListAdapter, ObjectRef objectRef, MessageListAdapter.MessageViewHolder messageViewHolder) {
        this.this$0 = messageListAdapter;
        this.$message = objectRef;
        this.$holder = messageViewHolder;
    }

    public final void onClick(View view) {
        MessageListAdapter messageListAdapter = this.this$0;
        ObjectRef objectRef = this.$message;
        MessageListAdapter.MessageViewHolder messageViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$message");
        Intrinsics.checkNotNullParameter(messageViewHolder, "$holder");
        if (messageListAdapter.selectionActive) {
            if (messageListAdapter.selectedMessages.contains(objectRef.element)) {
                messageListAdapter.selectedMessages.remove(objectRef.element);
                // Highlight changes are made through the adapter so the styling stays in one
                // place.
                messageListAdapter.clearHighlight(messageViewHolder);
                ActionMode actionMode = messageListAdapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(messageListAdapter.selectedMessages, actionMode);
                    return;
                }
                return;
            }
            ((ArrayList) messageListAdapter.selectedMessages).add(objectRef.element);
            messageListAdapter.highlight(messageViewHolder);
            ActionMode actionMode2 = messageListAdapter.actionMode;
            if (actionMode2 != null) {
                // The refresh is skipped while actionMode is still null.
                ListUtils.updateSelection(messageListAdapter.selectedMessages, actionMode2);
            }
        }
    }
}
