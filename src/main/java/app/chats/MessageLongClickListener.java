package app.chats;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Long-press handler that begins message selection with this message as the only selected item.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ObjectRef $message;
    public final MessageListAdapter.MessageViewHolder $holder;
    public final MessageListAdapter this$0;

    public MessageLongClickListener(MessageListAdapter messageListAdapter, ObjectRef objectRef, MessageListAdapter.MessageViewHolder messageViewHolder) {
        this.this$0 = messageListAdapter;
        this.$message = objectRef;
        this.$holder = messageViewHolder;
    }

    public final boolean onLongClick(View view) {
        MessageListAdapter messageListAdapter = this.this$0;
        ObjectRef objectRef = this.$message;
        MessageListAdapter.MessageViewHolder messageViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$message");
        Intrinsics.checkNotNullParameter(messageViewHolder, "$holder");
        if (!messageListAdapter.selectionActive) {
            // Clearing first prevents a stale selection from an earlier action mode from being
            // deleted along with the new one.
            messageListAdapter.selectedMessages.clear();
            ((ArrayList) messageListAdapter.selectedMessages).add(objectRef.element);
            messageListAdapter.highlight(messageViewHolder);
            messageListAdapter.selectionActive = true;
            // The adapter is the ActionMode callback here, and its delegate is used to start the
            // mode.
            messageListAdapter.activity.getDelegate().startSupportActionMode(messageListAdapter);
        }
        // Returning true consumes the long press so the click listener does not also toggle the
        // message.
        return true;
    }
}
