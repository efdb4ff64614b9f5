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

/**
 * Background deletion of selected messages. It either removes the whole conversation or deletes
 * the messages row by row.
 */
public final class DeleteMessagesRunnable implements Runnable {
    public final ObjectRef $handler;
    public final ObjectRef $temp;
    public final MessageListAdapter this$0;

    public DeleteMessagesRunnable(ObjectRef objectRef, ObjectRef objectRef2, MessageListAdapter messageListAdapter) {
        this.$handler = objectRef;
        this.$temp = objectRef2;
        this.this$0 = messageListAdapter;
    }

    public final void run() {
        ObjectRef objectRef = this.$handler;
        ObjectRef objectRef2 = this.$temp;
        MessageListAdapter messageListAdapter = this.this$0;
        Intrinsics.checkNotNullParameter(objectRef, "$handler");
        Intrinsics.checkNotNullParameter(objectRef2, "$temp");
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        ((Handler) objectRef.element).post(new ShowDialogRunnable(messageListAdapter));
        boolean deleteAll = true;
        // A null list counts as not deleting everything. Deleting all is detected by comparing
        // counts, so it assumes the selection contains no duplicates.
        if (((ArrayList) objectRef2.element) == null || ((ArrayList) objectRef2.element).size() != messageListAdapter.messages.size()) {
            deleteAll = false;
        }
        if (deleteAll) {
            // Every message is selected: drop the whole conversation and close the screen
            messageListAdapter.database.deleteConversation(new Profile(((Message) ((ArrayList) objectRef2.element).get(0)).packageName, ((Message) ((ArrayList) objectRef2.element).get(0)).senderId, ""));
            // The finish call runs on this background thread rather than through the handler.
            messageListAdapter.activity.finish();
        } else if (((ArrayList) objectRef2.element) != null) {
            for (Message message : (Iterable<Message>) objectRef2.element) {
                SQLiteOpenHelper database = messageListAdapter.database;
                Objects.requireNonNull(database);
                Intrinsics.checkNotNullParameter(message, "message");
                // The id is an Integer concatenated into SQL, so no quoting problem arises from
                // the value.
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
        ((Handler) objectRef.element).post(new FinishMessageDeleteRunnable(messageListAdapter, objectRef2));
    }
}
