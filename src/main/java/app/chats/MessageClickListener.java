/*
 * Handles a tap on a message row in MessageListAdapter. A tap acts only while selection is active:
 * it adds or removes message.element in selectedMessages and applies or clears the row's highlight
 * through the adapter. It then refreshes the action mode through ListUtils.updateSelection when
 * one exists. Outside selection mode a tap does nothing; MessageLongClickListener is what starts
 * selection.
 */
package app.chats;

import android.view.View;

import androidx.appcompat.view.ActionMode;

import app.model.Message;
import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MessageClickListener implements View.OnClickListener {
    public final ObjectRef<Message> message;
    public final MessageListAdapter.MessageViewHolder holder;
    public final MessageListAdapter adapter;

    public MessageClickListener(MessageListAdapter adapter, ObjectRef<Message> message, MessageListAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (adapter.selectionActive) {
            // The message is read from the ObjectRef at tap time, so it is whatever element the
            // box holds at that moment.
            if (adapter.selectedMessages.contains(message.element)) {
                adapter.selectedMessages.remove(message.element);
                adapter.clearHighlight(holder);
                ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(adapter.selectedMessages, actionMode);
                    return;
                }
                return;
            }
            adapter.selectedMessages.add(message.element);
            adapter.highlight(holder);
            ActionMode actionMode2 = adapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(adapter.selectedMessages, actionMode2);
            }
        }
    }
}
