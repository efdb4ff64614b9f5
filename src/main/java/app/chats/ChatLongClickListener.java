package app.chats;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press handler that starts multi-select in ChatListAdapter with this row as the first
 * selected chat.
 */
public final class ChatLongClickListener implements View.OnLongClickListener {
    public final ChatListAdapter.ChatViewHolder $holder;
    public final int $position;
    public final ChatListAdapter this$0;

    public ChatLongClickListener(ChatListAdapter chatListAdapter, int position, ChatListAdapter.ChatViewHolder chatViewHolder) {
        this.this$0 = chatListAdapter;
        this.$position = position;
        this.$holder = chatViewHolder;
    }

    public final boolean onLongClick(View view) {
        ChatListAdapter chatListAdapter = this.this$0;
        int position = this.$position;
        ChatListAdapter.ChatViewHolder chatViewHolder = this.$holder;
        Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(chatViewHolder, "$holder");
        if (!chatListAdapter.selectionActive) {
            chatListAdapter.selectedChats.clear();
            chatListAdapter.selectionActive = true;
            chatListAdapter.selectedChats.add(chatListAdapter.chats.get(position));
            // The adapter itself is passed as the ActionMode callback.
            chatListAdapter.activity.getDelegate().startSupportActionMode(chatListAdapter);
            chatListAdapter.selectItem(chatViewHolder);
        }
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
