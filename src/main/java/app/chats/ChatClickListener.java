package app.chats;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import brivalin.offlinechat.activity.ChatActivity;

import common.ui.selection.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Tap handler for a chat row. In selection mode it toggles the chat; otherwise it opens
 * ChatActivity.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ObjectRef $chat;
    public final ChatListAdapter.ChatViewHolder $holder;
    public final int $position;
    public final ChatListAdapter this$0;

    public ChatClickListener(ChatListAdapter chatListAdapter, int position, ChatListAdapter.ChatViewHolder chatViewHolder, ObjectRef objectRef) {
        this.this$0 = chatListAdapter;
        this.$position = position;
        this.$holder = chatViewHolder;
        this.$chat = objectRef;
    }

    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.this$0;
        // The position is captured when the row is bound. If the list changes before the tap,
        // chats.get(position) can refer to a different chat or go out of range.
        int position = this.$position;
        ChatListAdapter.ChatViewHolder chatViewHolder = this.$holder;
        ObjectRef objectRef = this.$chat;
        Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(objectRef, "$chat");
        if (chatListAdapter.selectionActive) {
            if (chatListAdapter.selectedChats.contains(chatListAdapter.chats.get(position))) {
                chatListAdapter.selectedChats.remove(chatListAdapter.chats.get(position));
                chatViewHolder.selectionLayout.setVisibility(8);
                chatViewHolder.selectionImage.setVisibility(8);
                ActionMode actionMode = chatListAdapter.actionMode;
                if (actionMode != null) {
                    ListUtils.updateSelection(chatListAdapter.selectedChats, actionMode);
                    return;
                }
                return;
            }
            chatListAdapter.selectedChats.add(chatListAdapter.chats.get(position));
            chatListAdapter.selectItem(chatViewHolder);
            ActionMode actionMode2 = chatListAdapter.actionMode;
            if (actionMode2 != null) {
                ListUtils.updateSelection(chatListAdapter.selectedChats, actionMode2);
                return;
            }
            return;
        }
        Intent intent = new Intent(chatListAdapter.context, ChatActivity.class);
        // The chat is passed under the key "profile", and ChatActivity must read it back under
        // that same key.
        intent.putExtra("profile", (Parcelable) objectRef.element);
        chatListAdapter.context.startActivity(intent);
    }
}
