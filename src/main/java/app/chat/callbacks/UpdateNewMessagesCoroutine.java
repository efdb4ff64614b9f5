/*
 * Marks every stored message of the current conversation as read by setting its type to "old",
 * then tells each registered database observer that data changed. invokeSuspend does this as the
 * coroutine body. invoke performs the same update and notification directly on this instance
 * instead of going through create. Both return Unit and throw if the activity's database or
 * profile is unset.
 */
package app.chat.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.db.ChatDatabase;
import app.model.Profile;
import app.database.DatabaseObserver;
import brivalin.offlinechat.activity.ChatActivity;

@DebugMetadata(
        c = "brivalin.offlinechat.activity.ChatActivity$updateNewMessages$1",
        f = "ChatActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateNewMessagesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivity activity;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        if (continuation != null) {
            continuation.getContext();
        }

        // Unit is never a failure result, so this check always passes.
        ResultKt.throwOnFailure(unit);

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
                String packageName = profile.packageName;
                String senderId = profile.senderId;
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                String[] selectionArgs = new String[]{packageName, senderId};
                ContentValues values = new ContentValues();
                values.put("type", "old");
                // Every row matching both package and sender id is updated in one statement; with
                // no matching rows nothing changes, yet the observers below are still notified.
                writableDatabase.update("Message", values, "package=? AND sender_id=?", selectionArgs);

                // Observers are called synchronously, on whatever thread runs this body, after the
                // update has been written.
                for (DatabaseObserver observer : ChatDatabase.observers) {
                    observer.onDataChanged();
                }

                return unit;
            }
        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure result, before the database is touched.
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
                String packageName = profile.packageName;
                String senderId = profile.senderId;
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                String[] selectionArgs = new String[]{packageName, senderId};
                ContentValues values = new ContentValues();
                // Only the type column changes; message text, time and SenRec stay as stored.
                values.put("type", "old");
                writableDatabase.update("Message", values, "package=? AND sender_id=?", selectionArgs);

                // Iterates the shared static list, so every observer registered with ChatDatabase
                // is notified, not just this activity's.
                for (DatabaseObserver observer : ChatDatabase.observers) {
                    observer.onDataChanged();
                }

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance keeps the activity and takes the given
        // completion.
        return (Continuation<Unit>)(Continuation)(new UpdateNewMessagesCoroutine(this.activity, completion));
    }

    public UpdateNewMessagesCoroutine(ChatActivity activity, Continuation completion) {
        // Arity 2 matches invoke's scope and continuation parameters.
        super(2, completion);
        this.activity = activity;
    }
}
