package brivalin.offlinechat.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.FileObserver;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.reply.NotificationReplies;
import app.reply.ReplyAction;
import app.storage.observer.ExternalFileObserver;
import app.storage.observer.MediaFileObserver;
import app.ui.ads.MediaPaths;
import app.utils.AppUtils;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.R;

/**
 * Keeps what arrives from WhatsApp and WhatsApp Business: each message of their notifications
 * with its sender's profile and reply action, and, while connected, each new file of their media
 * folders.
 */
public class ServiceForMessage extends NotificationListenerService {

    /**
     * The newest reply action of each sender, by sender id, for ChatActivity to answer through.
     */
    public static final HashMap<String, ReplyAction> whatsAppReplyActions = new HashMap<>();
    /**
     * Kept apart from the WhatsApp map because the same sender id can exist in both apps.
     */
    public static final HashMap<String, ReplyAction> businessReplyActions = new HashMap<>();

    /**
     * Held in a field so the observers stay reachable; a FileObserver that is garbage collected
     * stops reporting.
     */
    public final ArrayList<FileObserver> mediaObservers = new ArrayList<>();
    public ChatDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new ChatDatabase(this);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Android/media is where both apps keep media from Android 11; the File constructor these
        // observers use exists from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Each app's image, video and audio folder feeds the matching folder of this app.
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.whatsAppImagePath), AppUtils.getImageFolderPath(), this));
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.whatsAppVideoPath), AppUtils.getVideoFolderPath(), this));
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.whatsAppAudioPath), AppUtils.getAudioFolderPath(), this));
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.businessImagePath), AppUtils.getImageFolderPath(), this));
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.businessVideoPath), AppUtils.getVideoFolderPath(), this));
            mediaObservers.add(new MediaFileObserver(new File(MediaPaths.businessAudioPath), AppUtils.getAudioFolderPath(), this));
        }
        // The older shared-storage folders are watched on every version.
        mediaObservers.add(new ExternalFileObserver(MediaPaths.legacyWhatsAppImagePath, AppUtils.getImageFolderPath(), this));
        mediaObservers.add(new ExternalFileObserver(MediaPaths.legacyWhatsAppVideoPath, AppUtils.getVideoFolderPath(), this));
        mediaObservers.add(new ExternalFileObserver(MediaPaths.legacyWhatsAppAudioPath, AppUtils.getAudioFolderPath(), this));
        mediaObservers.add(new ExternalFileObserver(MediaPaths.businessImagesStoragePath, AppUtils.getImageFolderPath(), this));
        mediaObservers.add(new ExternalFileObserver(MediaPaths.businessVideosStoragePath, AppUtils.getVideoFolderPath(), this));
        mediaObservers.add(new ExternalFileObserver(MediaPaths.businessAudioStoragePath, AppUtils.getAudioFolderPath(), this));
        for (FileObserver observer : mediaObservers) {
            observer.startWatching();
        }
    }

    @Override
    public void onListenerDisconnected() {
        for (FileObserver observer : mediaObservers) {
            observer.stopWatching();
        }
        // Cleared so that a reconnect does not add a second set of observers on the same folders.
        mediaObservers.clear();
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        HashMap<String, ReplyAction> replyActions;
        if ("com.whatsapp".equals(packageName)) {
            replyActions = whatsAppReplyActions;
        } else if ("com.whatsapp.w4b".equals(packageName)) {
            replyActions = businessReplyActions;
        } else {
            return;
        }
        // The backup switch of each app is saved under its package name and is on until saved.
        SharedPreferences setting = getSharedPreferences("Setting", MODE_PRIVATE);
        // Backup is off for an app only when its switch was saved as false.
        if (!setting.getBoolean(packageName, true)) {
            return;
        }
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification without a sender and a text, such as a group summary, holds no message.
        if (title == null || text == null) {
            return;
        }
        String sender = title.toString();
        String message = text.toString();

        // The action is kept even when the message is dropped below, so the sender's newest action
        // is always at hand.
        ReplyAction replyAction = NotificationReplies.findReplyAction(notification, sbn.getKey());
        if (replyAction != null) {
            // Replaces any older action of the same sender.
            replyActions.put(sender, replyAction);
        }
        // A reply sent from ChatActivity comes back in the updated notification; it is stored
        // already.
        if (database.isLastMessageFromSelf(packageName, sender, message)) {
            return;
        }
        // No stored message yet means a new conversation, so the profile and its picture are saved
        // once, before the first message.
        if (database.getLastMessage(packageName, sender) == null) {
            database.insertProfile(new Profile(packageName, sender, saveLargeIcon(notification, packageName)));
        }
        // The post time is stored as epoch milliseconds in text, and "new" marks the message
        // unread.
        database.insertMessage(new Message(packageName, sender, message, String.valueOf(sbn.getPostTime()), "new", "Received"));
        // Read from the same preferences; on unless it was saved as off.
        if (setting.getBoolean("notifications", true)) {
            showNotification(sender, message);
        }
    }

    /**
     * Saves the notification's large icon, the sender's picture, as a file; an empty path when
     * there is none.
     */
    public final String saveLargeIcon(Notification notification, String packageName) {
        Icon icon = notification.getLargeIcon();
        // A missing icon and an icon that fails to load both lead to the empty path.
        Drawable drawable = icon == null ? null : icon.loadDrawable(this);
        if (drawable == null) {
            return "";
        }
        // Drawables without an intrinsic size report -1; the floor of 1 keeps createBitmap from
        // throwing, so -1 by -1 gives a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        File folder = new File(getFilesDir(), "profiles");
        // The timestamp gives each save its own file, for example com.whatsapp_1700000000000.png.
        File file = new File(folder, packageName + "_" + System.currentTimeMillis() + ".png");
        // The result is ignored; if the folder cannot be made, opening the stream fails into the
        // IOException branch.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Shows the kept message in the app's own notification, id 1, which MainActivity clears.
     */
    public final void showNotification(String sender, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing but update its name, so
            // repeating this on every message is harmless.
            manager.createNotificationChannel(new NotificationChannel("messages", "Kept messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required from Android 12; with request code 0, every notification
        // shares this one PendingIntent.
        PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "messages")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(sender)
                .setContentText(message)
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
        // The fixed id replaces the previous kept-message notification, so only the newest one
        // shows.
        manager.notify(1, notification);
    }
}
