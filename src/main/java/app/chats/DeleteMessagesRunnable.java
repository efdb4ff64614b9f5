/*
 * Deletes the messages chosen in MessageListAdapter. It posts ShowDialogRunnable for a progress
 * dialog, then either deletes the whole conversation or deletes each selected row and notifies
 * every ChatDatabase observer with the sender. It ends by posting FinishMessageDeleteRunnable,
 * which dismisses the dialog and removes the messages from the adapter list.
 */
package app.chats;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Objects;

import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.database.DatabaseObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteMessagesRunnable implements Runnable {
    public final ObjectRef<Handler> handler;
    public final ObjectRef<ArrayList<Message>> messagesToDelete;
    public final MessageListAdapter adapter;

    public DeleteMessagesRunnable(ObjectRef<Handler> handler, ObjectRef<ArrayList<Message>> messagesToDelete, MessageListAdapter adapter) {
        this.handler = handler;
        this.messagesToDelete = messagesToDelete;
        this.adapter = adapter;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(messagesToDelete, "messagesToDelete");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        handler.element.post(new ShowDialogRunnable(adapter));
        boolean deleteAll = true;
        // Whole-conversation mode is chosen by count alone. With 5 messages shown and 5 selected,
        // deleteAll stays true; with 3 of 5 selected, or a null list, it becomes false.
        if (messagesToDelete.element == null || messagesToDelete.element.size() != adapter.messages.size()) {
            deleteAll = false;
        }
        if (deleteAll) {
            // Every message is selected: drop the whole conversation and close the screen
            adapter.database.deleteConversation(new Profile(messagesToDelete.element.get(0).packageName, messagesToDelete.element.get(0).senderId, ""));
            adapter.activity.finish();
        } else if (messagesToDelete.element != null) {
            for (Message message : messagesToDelete.element) {
                SQLiteOpenHelper database = adapter.database;
                Objects.requireNonNull(database);
                Intrinsics.checkNotNullParameter(message, "message");
                // Each row is matched on r_id against message.id, with one statement per message.
                database.getWritableDatabase().execSQL(Intrinsics.stringPlus("DELETE FROM Message Where r_id=", Integer.valueOf(message.id)));
                String sender = message.senderId;
                Intrinsics.checkNotNullExpressionValue(sender, "message.sender");
                Intrinsics.checkNotNullParameter(sender, "sender_id");
                // Let every registered observer know this sender's messages changed
                for (DatabaseObserver observer : ChatDatabase.observers) {
                    observer.onMessageDeleted(sender);
                }
            }
        }
        handler.element.post(new FinishMessageDeleteRunnable(adapter, messagesToDelete));
    }
}
