/*
 * Stores chat profiles and messages in a local SQLite database with two tables, Profile and
 * Message, which are linked only by matching package and sender_id text. Inserts and the
 * conversation delete first write rows and then notify every DatabaseObserver in the static
 * observers list, so listeners see a change after it has reached the database. Reads build
 * Conversation lists by querying a package's Profile rows and looking up each one's final Message
 * row. All ChatDatabase instances share the observer list because it is static.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.DatabaseObserver;
import app.model.Conversation;
import app.model.Message;
import app.model.Profile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChatDatabase extends SQLiteOpenHelper {
    /**
     * Shared by every instance and held until unregistered. Each insert or delete walks it with a
     * for-each loop on the calling thread, so an observer must not register or unregister from
     * inside a callback, or the loop throws ConcurrentModificationException.
     */
    public static ArrayList<DatabaseObserver> observers = new ArrayList<>();

    public ChatDatabase(Context context) {
        // The application context keeps the helper from holding an Activity. The file name and
        // schema version 1 are fixed, and raising the version runs onUpgrade.
        super(context.getApplicationContext(), "AllChat.db", null, 1);
    }

    public final void insertMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        SQLiteDatabase writableDatabase = getReadableDatabase();
        ContentValues contentValues = new ContentValues();

        // Column names must match the Message table created in onCreate; time, type and SenRec are
        // all stored as TEXT.
        contentValues.put("package", message.packageName);
        contentValues.put("sender_id", message.senderId);
        contentValues.put("message", message.message);
        contentValues.put("time", message.time);
        contentValues.put("type", message.type);
        contentValues.put("SenRec", message.senRec);
        // The message keeps its new row id, so it can be deleted by it; observers are told even
        // if insert() fails and returns -1.
        message.id = (int) writableDatabase.insert("Message", null, contentValues);
        Intrinsics.checkNotNullParameter(message, "message");
        for (DatabaseObserver databaseObserver : observers) {
            databaseObserver.onMessageAdded(message);
        }
    }

    public final void insertProfile(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        SQLiteDatabase writableDatabase = getReadableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("package", profile.packageName);
        contentValues.put("sender_id", profile.senderId);
        contentValues.put("profile_pic", profile.profilePicUrl);
        // Duplicates are not checked: inserting the same package and sender twice gives two
        // Profile rows, and getConversations then lists that chat twice.
        writableDatabase.insert("Profile", null, contentValues);
        Intrinsics.checkNotNullParameter(profile, "profile");
        for (DatabaseObserver databaseObserver : observers) {
            databaseObserver.onProfileAdded(profile);
        }
    }

    public final void deleteConversation(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Messages go before the profile, and both deletes match package and sender_id exactly.
        // Observers are notified even when no row matched.
        getWritableDatabase().delete("Message", "package=? AND sender_id=?", new String[]{profile.packageName, profile.senderId});
        getWritableDatabase().delete("Profile", "package=? AND sender_id=?", new String[]{profile.packageName, profile.senderId});
        Intrinsics.checkNotNullParameter(profile, "profile");
        for (DatabaseObserver databaseObserver : observers) {
            databaseObserver.onProfileDeleted(profile);
        }
    }

    public final boolean isLastMessageFromSelf(String packageName, String senderId, String message) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(senderId, "sender_id");
        Intrinsics.checkNotNullParameter(message, "message");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // No orderBy is given, so "last" means the final row in whatever order SQLite returns
        // them.
        Cursor cursor = readableDatabase.query("Message", new String[]{"message", "SenRec"}, "package=? AND sender_id=?", new String[]{packageName, senderId},
                null, null, null, null);
        String lastMessage;
        String lastSenRec;
        // An empty chat gives false; the cursor is closed on both returns.
        if (cursor.moveToLast()) {
            int messageIndex = cursor.getColumnIndex("message");
            int senRecIndex = cursor.getColumnIndex("SenRec");
            lastMessage = cursor.getString(messageIndex);
            lastSenRec = cursor.getString(senRecIndex);
            // Only an exact text match paired with SenRec "You" counts. With a last row of ("ok",
            // "You") and message "ok", the result is true; with ("ok", any other SenRec), or with
            // message "OK", it is false.
            if (Intrinsics.areEqual(lastMessage, message) && Intrinsics.areEqual(lastSenRec, "You")) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    public final ArrayList<Conversation> getConversations(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ArrayList<Conversation> conversations = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Each Profile row for the package becomes one Conversation, and getLastMessage runs one
        // more query per row, so a package with n profiles costs n + 1 queries.
        Cursor cursor = readableDatabase.query("Profile", new String[]{"r_id", "package", "sender_id", "profile_pic"},
                "package=?", new String[]{packageName}, null, null, null, null);

        if (cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("r_id");
            int packageIndex = cursor.getColumnIndex("package");
            int senderIdIndex = cursor.getColumnIndex("sender_id");
            int profilePicIndex = cursor.getColumnIndex("profile_pic");
            do {
                int id = cursor.getInt(idIndex);
                String rowPackageName = cursor.getString(packageIndex);
                String senderId = cursor.getString(senderIdIndex);
                String profilePic = cursor.getString(profilePicIndex);
                Profile profile = new Profile(rowPackageName, senderId, profilePic);
                Intrinsics.checkNotNullExpressionValue(rowPackageName, "packageName");
                Intrinsics.checkNotNullExpressionValue(senderId, "sender");
                // The paired message is null when the chat has no Message rows, so callers must
                // handle a Conversation without a message.
                conversations.add(new Conversation(profile, getLastMessage(rowPackageName, senderId)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return conversations;
    }

    public final Message getLastMessage(String packageName, String senderId) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(senderId, "sender_id");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String[] selectionArgs = new String[]{packageName, senderId};
        Cursor cursor = readableDatabase.query("Message", new String[]{"message", "time", "type", "SenRec"},
                "package=? AND sender_id=?", selectionArgs, null, null, null, null);

        // Like isLastMessageFromSelf, this picks the final row with no ordering, and it returns
        // null for a chat with no messages.
        if (cursor.moveToLast()) {
            int messageIndex = cursor.getColumnIndex("message");
            int timeIndex = cursor.getColumnIndex("time");
            int typeIndex = cursor.getColumnIndex("type");
            int senRecIndex = cursor.getColumnIndex("SenRec");
            String message = cursor.getString(messageIndex);
            String time = cursor.getString(timeIndex);
            String type = cursor.getString(typeIndex);
            String senRec = cursor.getString(senRecIndex);
            cursor.close();
            // Package and sender come from the arguments, not from the row.
            return new Message(packageName, senderId, message, time, type, senRec);
        }
        cursor.close();
        return null;
    }

    public void registerObserver(DatabaseObserver databaseObserver) {
        Intrinsics.checkNotNullParameter(databaseObserver, "databaseObserver");
        // Registering the same observer twice is ignored, as judged by its equals, so each
        // observer gets one callback per change.
        if (!observers.contains(databaseObserver)) {
            observers.add(databaseObserver);
        }
    }

    public void unregisterObserver(DatabaseObserver databaseObserver) {
        Intrinsics.checkNotNullParameter(databaseObserver, "databaseObserver");
        // Removing an observer that was never registered does nothing.
        if (observers.contains(databaseObserver)) {
            observers.remove(databaseObserver);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file is first created. AUTOINCREMENT on r_id keeps row
        // ids from being reused after deletes.
        if (db != null) {
            db.execSQL("CREATE TABLE Profile(r_id Integer PRIMARY KEY AUTOINCREMENT,package TEXT,sender_id TEXT,profile_pic TEXT)");
        }
        if (db != null) {
            db.execSQL("CREATE TABLE Message(r_id Integer PRIMARY KEY AUTOINCREMENT,package TEXT,sender_id TEXT,message TEXT,time TEXT,type TEXT,SenRec TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops both tables and recreates them, so all stored profiles and
        // messages are lost.
        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS Profile");
        }
        if (db != null) {
            db.execSQL("DROP TABLE IF EXISTS Message");
        }
        this.onCreate(db);
    }
}
