/*
 * Reads every stored message of the activity's current conversation into a list, as a coroutine
 * body. The coroutine machinery calls create to get a fresh instance bound to the same activity.
 * Then invokeSuspend runs the query once without suspending and returns the list as its result.
 * The activity's database and profile must be set before it runs, or it throws.
 */
package app.chat.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import brivalin.offlinechat.activity.ChatActivity;

@DebugMetadata(
        c = "brivalin.offlinechat.activity.ChatActivity$getMessages$2",
        f = "ChatActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadMessagesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity activity;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs on a new instance from create rather than on this one, so each invocation starts
        // with its own continuation; Unit is passed as the resume value, which throwOnFailure
        // accepts.
        return ((LoadMessagesCoroutine)(Continuation)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(result);
        ChatDatabase database = activity.database;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        } else {
            Profile profile = activity.profile;
            if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profile");
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(profile, "profile");
                ArrayList messages = new ArrayList();
                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                // Rows are matched on both package and sender id as bound parameters; no ORDER BY
                // is given, so the list follows whatever order SQLite returns.
                Cursor cursor = readableDatabase.query("Message",
                        new String[]{"r_id", "package", "sender_id", "message", "time", "type", "SenRec"},
                        "package=? AND sender_id=?", new String[]{profile.packageName, profile.senderId},
                        null, null, null, null);
                // An empty result skips the loop and returns an empty list, not null.
                if (cursor.moveToFirst()) {
                    // Column positions are looked up once and reused for every row.
                    int idIndex = cursor.getColumnIndex("r_id");
                    int packageIndex = cursor.getColumnIndex("package");
                    int senderIdIndex = cursor.getColumnIndex("sender_id");
                    int messageIndex = cursor.getColumnIndex("message");
                    int timeIndex = cursor.getColumnIndex("time");
                    int typeIndex = cursor.getColumnIndex("type");
                    int senRecIndex = cursor.getColumnIndex("SenRec");

                    do
                    {
                        int id = cursor.getInt(idIndex);
                        String packageName = cursor.getString(packageIndex);
                        String senderId = cursor.getString(senderIdIndex);
                        String text = cursor.getString(messageIndex);
                        String time = cursor.getString(timeIndex);
                        String type = cursor.getString(typeIndex);
                        String senRec = cursor.getString(senRecIndex);
                        // Each row becomes one Message built from all seven columns, with r_id as
                        // its id.
                        messages.add(new Message(id, packageName, senderId, text, time, type, senRec));
                    }
                    while (cursor.moveToNext());


                }
                cursor.close();
                return messages;
            }
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the activity and the completion are carried over.
        return (Continuation<Unit>)(Continuation)(new LoadMessagesCoroutine(this.activity, completion));
    }

   public LoadMessagesCoroutine(ChatActivity activity, Continuation completion) {

      // Arity 2 matches the two invoke parameters, scope and continuation.
      super(2, completion);
      this.activity = activity;
   }
}
