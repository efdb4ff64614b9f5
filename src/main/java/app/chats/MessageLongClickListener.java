/*
 * A long press on a message row starts selection when it is off. It clears any old selection,
 * selects this message and highlights the row. It then sets selectionActive and starts the support
 * action mode with the adapter as its callback. It returns true in every case, which consumes the
 * press so the row's click listener does not also fire.
 */
package app.chats;

import android.view.View;

import app.model.Message;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ObjectRef<Message> message;
    public final MessageListAdapter.MessageViewHolder holder;
    public final MessageListAdapter adapter;

    public MessageLongClickListener(MessageListAdapter adapter, ObjectRef<Message> message, MessageListAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!adapter.selectionActive) {
            adapter.selectedMessages.clear();
            adapter.selectedMessages.add(message.element);
            adapter.highlight(holder);
            adapter.selectionActive = true;
            adapter.activity.getDelegate().startSupportActionMode(adapter);
        }
        return true;
    }
}
