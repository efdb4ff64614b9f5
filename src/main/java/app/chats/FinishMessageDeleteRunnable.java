/*
 * Main-thread end of message deletion: it dismisses the adapter's progress dialog and sets the
 * field to null so no used dialog stays referenced. It then removes the deleted messages from
 * adapter.messages and refreshes the list.
 */
package app.chats;

import android.app.ProgressDialog;

import java.util.ArrayList;

import app.model.Message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FinishMessageDeleteRunnable implements Runnable {
    public final ObjectRef<ArrayList<Message>> messagesToDelete;
    public final MessageListAdapter adapter;

    public FinishMessageDeleteRunnable(MessageListAdapter adapter, ObjectRef<ArrayList<Message>> messagesToDelete) {
        this.adapter = adapter;
        this.messagesToDelete = messagesToDelete;
    }

    public final void run() {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(messagesToDelete, "messagesToDelete");
        ProgressDialog progressDialog = adapter.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        adapter.progressDialog = null;
        // Entries are matched with Message.equals, so every list entry equal to a deleted message
        // is removed.
        adapter.messages.removeAll(messagesToDelete.element);
        adapter.notifyDataSetChanged();
    }
}
