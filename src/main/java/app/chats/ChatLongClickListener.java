/*
 * A long press on a chat row starts selection when none is active. It clears any old selection,
 * makes this row's chat the only one selected, starts the support action mode with the adapter as
 * its callback and highlights the row. It returns true in every case, so the press is consumed.
 */
package app.chats;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLongClickListener implements View.OnLongClickListener {
    public final ChatListAdapter.ChatViewHolder holder;
    public final int position;
    public final ChatListAdapter adapter;

    public ChatLongClickListener(ChatListAdapter adapter, int position, ChatListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!adapter.selectionActive) {
            adapter.selectedChats.clear();
            adapter.selectionActive = true;
            adapter.selectedChats.add(adapter.chats.get(position));
            adapter.activity.getDelegate().startSupportActionMode(adapter);
            adapter.selectItem(holder);
        }
        return true;
    }
}
