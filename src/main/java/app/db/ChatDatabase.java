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

/**
 * Stores captured chats per app package and sender in AllChat.db, and tells every registered
 * observer about each change.
 */
public final class ChatDatabase extends SQLiteOpenHelper {
    /**
     * Static, so observers are shared across all helper instances and stay registered until
     * removed explicitly.
     */
    public static ArrayList<DatabaseObserver> observers = new ArrayList<>();

    public ChatDatabase(Context context) {
        // The application context keeps the helper from holding on to an Activity.
        super(context.getApplicationContext(), "AllChat.db", null, 1);
    }

    public final void insertMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // getReadableDatabase() normally hands back the same writable connection, so the insert
        // works.
        SQLiteDatabase writableDatabase = getReadableDatabase();
        ContentValues contentValues = new ContentValues();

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
        writableDatabase.insert("Profile", null, contentValues);
        Intrinsics.checkNotNullParameter(profile, "profile");
        for (DatabaseObserver databaseObserver : observers) {
            databaseObserver.onProfileAdded(profile);
        }
    }

    public final void deleteConversation(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Messages and profile go in two separate deletes with no transaction; if the second
        // fails, the profile remains without messages.
        getWritableDatabase().delete("Message", "package=? AND sender_id=?", new String[]{profile.packageName, profile.senderId});
        getWritableDatabase().delete("Profile", "package=? AND sender_id=?", new String[]{profile.packageName, profile.senderId});
        Intrinsics.checkNotNullParameter(profile, "profile");
        for (DatabaseObserver databaseObserver : observers) {
            databaseObserver.onProfileDeleted(profile);
        }
    }

    /**
     * True only when the newest stored row for this chat has exactly this text and SenRec "You";
     * that lets a caller skip a duplicate of its own sent message.
     */
    public final boolean isLastMessageFromSelf(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "sender_id");
        Intrinsics.checkNotNullParameter(str3, "message");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // No ORDER BY, so "last" depends on SQLite's row order, which in practice follows r_id for
        // this table.
        Cursor query = readableDatabase.query("Message", new String[]{"message", "SenRec"}, "package=? AND sender_id=?", new String[]{str, str2},
                null, null, null, null);
        String string;
        String string2;
        // An empty chat gives false; the cursor is closed on both returns.
        if (query.moveToLast()) {
            int columnIndex = query.getColumnIndex("message");
            int columnIndex2 = query.getColumnIndex("SenRec");
            string = query.getString(columnIndex);
            string2 = query.getString(columnIndex2);
            if (Intrinsics.areEqual(string, str3) && Intrinsics.areEqual(string2, "You")) {
                query.close();
                return true;
            }
        }
        query.close();
        return false;
    }

    /**
     * Gives one Conversation per Profile row of the package; a duplicate profile row yields a
     * duplicate entry.
     */
    public final ArrayList<Conversation> getConversations(String str) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        ArrayList<Conversation> value = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor query = readableDatabase.query("Profile", new String[]{"r_id", "package", "sender_id", "profile_pic"},
                "package=?", new String[]{str}, null, null, null, null);

        if (query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("r_id");
            int columnIndex2 = query.getColumnIndex("package");
            int columnIndex3 = query.getColumnIndex("sender_id");
            int columnIndex4 = query.getColumnIndex("profile_pic");
            do {
                int i = query.getInt(columnIndex);
                String str2 = query.getString(columnIndex2);
                String str3 = query.getString(columnIndex3);
                String str4 = query.getString(columnIndex4);
                // rowId is not set from r_id, so it stays 0 on these profiles.
                Profile profile = new Profile(str2, str3, str4);
                Intrinsics.checkNotNullExpressionValue(str2, "packageName");
                Intrinsics.checkNotNullExpressionValue(str3, "sender");
                // The last message may be null when the chat has no stored messages.
                value.add(new Conversation(profile, getLastMessage(str2, str3)));
            } while (query.moveToNext());
        }
        query.close();
        return value;
    }

    /**
     * Returns null when no message matches; time stays the TEXT stored.
     */
    public final Message getLastMessage(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "sender_id");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String[] strArr = new String[]{str, str2};
        Cursor query = readableDatabase.query("Message", new String[]{"message", "time", "type", "SenRec"},
                "package=? AND sender_id=?", strArr, null, null, null, null);

        if (query.moveToLast()) {
            int columnIndex = query.getColumnIndex("message");
            int columnIndex2 = query.getColumnIndex("time");
            int columnIndex3 = query.getColumnIndex("type");
            int columnIndex4 = query.getColumnIndex("SenRec");
            String string = query.getString(columnIndex);
            String string2 = query.getString(columnIndex2);
            String string3 = query.getString(columnIndex3);
            String string4 = query.getString(columnIndex4);
            query.close();
            return new Message(str, str2, string, string2, string3, string4);
        }
        query.close();
        return null;
    }

    public void registerObserver(DatabaseObserver databaseObserver) {
        Intrinsics.checkNotNullParameter(databaseObserver, "databaseObserver");
        // Duplicates are refused so one observer does not get every event twice.
        if (!observers.contains(databaseObserver)) {
            observers.add(databaseObserver);
        }
    }

    public void unregisterObserver(DatabaseObserver databaseObserver) {
        Intrinsics.checkNotNullParameter(databaseObserver, "databaseObserver");
        if (observers.contains(databaseObserver)) {
            observers.remove(databaseObserver);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase != null) {
            // AUTOINCREMENT r_id keeps insertion order, which the lookups of a chat's last message
            // depend on.
            sQLiteDatabase.execSQL("CREATE TABLE Profile(r_id Integer PRIMARY KEY AUTOINCREMENT,package TEXT,sender_id TEXT,profile_pic TEXT)");
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("CREATE TABLE Message(r_id Integer PRIMARY KEY AUTOINCREMENT,package TEXT,sender_id TEXT,message TEXT,time TEXT,type TEXT,SenRec TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any version change drops all stored chats and builds empty tables.
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS Profile");
        }
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS Message");
        }
        this.onCreate(sQLiteDatabase);
    }
}
