/*
 * Handles a tap on a chat row in ChatListAdapter. While the adapter's selection is active, a tap
 * adds or removes the row's chat in selectedChats and shows or hides the row's overlay. It then
 * refreshes the action mode through ListUtils.updateSelection when one exists. Otherwise the tap
 * opens ChatActivity for the chat. The selection state lives on the adapter and is shared with
 * ChatLongClickListener, which turns it on.
 */
package app.chats;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import brivalin.offlinechat.activity.ChatActivity;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ChatClickListener implements View.OnClickListener {
    public final ObjectRef chat;
    public final ChatListAdapter.ChatViewHolder holder;
    public final int position;
    public final ChatListAdapter adapter;

    public ChatClickListener(ChatListAdapter adapter, int position, ChatListAdapter.ChatViewHolder holder, ObjectRef chat) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.chat = chat;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(chat, "chat");
        if (adapter.selectionActive) {
            // The chat is looked up by the position captured when the listener was built, not
            // taken from chat.element, so that position must still match adapter.chats when the
            // tap arrives.
            if (adapter.selectedChats.contains(adapter.chats.get(position))) {
                adapter.selectedChats.remove(adapter.chats.get(position));
                holder.selectionLayout.setVisibility(View.GONE);
                holder.selectionImage.setVisibility(View.GONE);
                ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(adapter.selectedChats, actionMode);
                    return;
                }
                return;
            }
            adapter.selectedChats.add(adapter.chats.get(position));
            adapter.selectItem(holder);
            ActionMode actionMode2 = adapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(adapter.selectedChats, actionMode2);
                return;
            }
            return;
        }
        Intent intent = new Intent(adapter.context, ChatActivity.class);
        // The chat is passed under the key "profile", and the cast means chat.element must be a
        // Parcelable or the tap throws ClassCastException.
        intent.putExtra("profile", (Parcelable) chat.element);
        adapter.context.startActivity(intent);
    }
}
