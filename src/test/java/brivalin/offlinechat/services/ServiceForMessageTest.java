package brivalin.offlinechat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import app.db.ChatDatabase;
import app.model.Conversation;
import app.model.Message;
import app.prefs.StoragePreferences;
import app.storage.observer.ExternalFileObserver;
import app.ui.ads.MediaPaths;
import app.ui.tabs.MessagesFragment;
import app.ui.tabs.WhatsAppFragment;
import app.utils.AppUtils;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.R;
import brivalin.offlinechat.activity.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceForMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceForMessage service;
    private ChatDatabase database;

    @Before
    public void setUp() {
        ChatDatabase.observers.clear();
        ServiceForMessage.whatsAppReplyActions.clear();
        ServiceForMessage.businessReplyActions.clear();
        MainActivity.actionMode = null;
        service = Robolectric.setupService(ServiceForMessage.class);
        database = new ChatDatabase(app);
    }

    private Notification notification(String sender, String text, boolean withReply) {
        Notification.Builder builder = new Notification.Builder(app, "chats").setSmallIcon(R.mipmap.ic_launcher);
        if (sender != null) {
            builder.setContentTitle(sender).setContentText(text);
        }
        if (withReply) {
            PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
            builder.setLargeIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
                    .addAction(new Notification.Action.Builder(Icon.createWithResource(app, R.mipmap.ic_launcher), "Reply", reply)
                            .addRemoteInput(new RemoteInput.Builder("key_reply_text").setLabel("Reply").build()).build());
        }
        return builder.build();
    }

    private void post(String packageName, Notification notification) {
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 7, null, 1000, 0,
                notification, Process.myUserHandle(), null, 1700000000000L));
    }

    @Test
    public void keepsEachMessageUnderItsPackageWithProfileAndReplyAction() {
        post("com.whatsapp", notification("Ann", "hi", true));
        post("com.whatsapp", notification("Ann", "are you there?", false));
        post("com.whatsapp.w4b", notification("Shop", "order ready", false));
        post("com.whatsapp", notification(null, null, false));
        post("org.example.chat", notification("Eve", "elsewhere", true));

        ArrayList<Conversation> chats = database.getConversations("com.whatsapp");
        assertEquals(1, chats.size());
        assertEquals("are you there?", chats.get(0).message.message);
        assertEquals("new", chats.get(0).message.type);
        assertEquals("1700000000000", chats.get(0).message.time);
        assertTrue(new File(chats.get(0).profile.profilePicUrl).isFile());
        ArrayList<Conversation> business = database.getConversations("com.whatsapp.w4b");
        assertEquals(1, business.size());
        assertEquals("", business.get(0).profile.profilePicUrl);
        assertTrue(database.getConversations("org.example.chat").isEmpty());

        assertEquals("key_reply_text", ServiceForMessage.whatsAppReplyActions.get("Ann").remoteInputs.get(0).resultKey);
        assertTrue(ServiceForMessage.businessReplyActions.isEmpty());
    }

    @Test
    public void keepsNothingOfAnAppWhoseBackupIsOff() {
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putBoolean("com.whatsapp", false).commit();
        post("com.whatsapp", notification("Ann", "hi", true));
        post("com.whatsapp.w4b", notification("Shop", "order ready", false));
        assertNull(database.getLastMessage("com.whatsapp", "Ann"));
        assertTrue(ServiceForMessage.whatsAppReplyActions.isEmpty());
        assertEquals("order ready", database.getLastMessage("com.whatsapp.w4b", "Shop").message);
    }

    @Test
    public void theUsersOwnReplyComingBackIsNotStoredTwice() {
        post("com.whatsapp", notification("Ann", "hi", false));
        database.insertMessage(new Message("com.whatsapp", "Ann", "on my way", "1700000001000", "old", "You"));
        post("com.whatsapp", notification("Ann", "on my way", false));
        assertEquals("You", database.getLastMessage("com.whatsapp", "Ann").senRec);
        post("com.whatsapp", notification("Ann", "great", false));
        assertEquals("great", database.getLastMessage("com.whatsapp", "Ann").message);
    }

    @Test
    public void raisesTheAppsNotificationOnlyWhileItsSwitchIsOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        post("com.whatsapp", notification("Ann", "hi", false));
        Notification shown = shadowOf(manager).getNotification(1);
        assertNotNull(shown);
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        manager.cancel(1);
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putBoolean("notifications", false).commit();
        post("com.whatsapp", notification("Ann", "again", false));
        assertNull(shadowOf(manager).getNotification(1));
        assertEquals("again", database.getLastMessage("com.whatsapp", "Ann").message);
    }

    @Test
    public void copiesNewMediaWhileConnectedAndItsSwitchIsOn() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);
        service.onListenerConnected();
        FileObserver observer = null;
        for (FileObserver candidate : service.mediaObservers) {
            if (candidate instanceof ExternalFileObserver
                    && ((ExternalFileObserver) candidate).directory.equals(MediaPaths.businessImagesStoragePath)) {
                observer = candidate;
            }
        }
        File folder = new File(MediaPaths.businessImagesStoragePath);
        folder.mkdirs();
        for (String name : new String[]{"kept.jpg", "skipped.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }

        observer.onEvent(FileObserver.CLOSE_WRITE, "kept.jpg");
        StoragePreferences.getInstance(app).setFlag(AppUtils.getImageFolderPath(), false);
        observer.onEvent(FileObserver.CLOSE_WRITE, "skipped.jpg");

        assertEquals(3, new File(AppUtils.getImageFolderPath(), "kept.jpg").length());
        assertFalse(new File(AppUtils.getImageFolderPath(), "skipped.jpg").exists());
        service.onListenerDisconnected();
        assertTrue(service.mediaObservers.isEmpty());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }

    @Test
    public void aKeptMessageShowsInTheListAndItsConversation() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        post("com.whatsapp", notification("Ann", "hi", true));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        MessagesFragment messages = (MessagesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        RecyclerView list = ((WhatsAppFragment) messages.getChildFragmentManager().findFragmentByTag("f0")).fragmentWhatsAppBinding.recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        controller.pause().stop();

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        idle();
        assertEquals("Ann", chat.binding.profileNameView.getText().toString());
        assertEquals("hi", ((TextView) chat.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.message_text_view)).getText().toString());
        assertEquals(android.view.View.VISIBLE, chat.binding.replayRelativeLayout.getVisibility());
    }
}
