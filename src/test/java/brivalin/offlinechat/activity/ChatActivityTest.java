package brivalin.offlinechat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.db.ChatDatabase;
import app.model.Message;
import app.model.Profile;
import app.reply.NotificationReplies;
import app.utils.AppUtils;
import brivalin.offlinechat.MainActivity;
import brivalin.offlinechat.R;
import brivalin.offlinechat.services.ServiceForMessage;

/**
 * Opens ChatActivity for one profile and checks its messages, headers, replies, selection and
 * deletion against ChatDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Profile ann = new Profile("com.whatsapp", "Ann", "");
    private ChatDatabase database;
    private ChatActivity activity;

    @Before
    public void setUp() {
        // Static maps and the static action mode outlive a test, so each test clears them before
        // starting.
        ChatDatabase.observers.clear();
        ServiceForMessage.whatsAppReplyActions.clear();
        MainActivity.actionMode = null;
        database = new ChatDatabase(app);
        // Every test's messages belong to this one profile, Ann in com.whatsapp.
        database.insertProfile(ann);
    }

    private void store(String text, long time, String senRec) {
        database.insertMessage(new Message("com.whatsapp", "Ann", text, String.valueOf(time), "new", senRec));
    }

    /**
     * Loading and deleting finish on other threads, so real sleeps alternate with looper time.
     * After 200 rounds (about a second of sleep) it gives up without failing, and the caller's
     * asserts decide.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        // A final 100 ms runs UI work posted by the last completed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // Opens the conversation the way ChatClickListener does.
    private RecyclerView open() throws InterruptedException {
        activity = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("profile", ann)).setup().get();
        // An empty conversation closes instead of loading, so finishing also ends the wait.
        waitFor(() -> activity.messages.size() > 0 || activity.isFinishing());
        return activity.binding.recyclerView;
    }

    private static TextView text(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int unread() {
        // Type "new" marks a message unread. Opening the chat should leave none.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT r_id FROM Message WHERE type = ?", new String[]{"new"})) {
            return cursor.getCount();
        }
    }

    @Test
    public void showsTheConversationInOrderWithDateHeadersAndMarksItRead() throws Exception {
        long now = System.currentTimeMillis();
        // Two messages three days back, one minute apart, and one now: the second shares its day
        // with the first.
        store("first", now - 3 * DAY, "Received");
        store("second", now - 3 * DAY + 60_000, "You");
        store("third", now, "Received");
        RecyclerView list = open();
        waitFor(() -> unread() == 0);

        assertEquals("Ann", activity.binding.profileNameView.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("first", text(list, 0, R.id.message_text_view).getText().toString());
        assertEquals("third", text(list, 2, R.id.message_text_view).getText().toString());
        // Item 1 was sent by "You" and gets view type 1. The received item 0 gets view type 2.
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(2, list.getAdapter().getItemViewType(0));
        assertEquals(AppUtils.formatDate(now - 3 * DAY), text(list, 0, R.id.date_text_view).getText().toString());
        // Only the first message of a day shows a date. The one a minute later hides it, and
        // today's shows "Today".
        assertEquals(View.GONE, text(list, 1, R.id.date_text_view).getVisibility());
        assertEquals("Today", text(list, 2, R.id.date_text_view).getText().toString());
        assertEquals(0, unread());
        // With no reply action stored for Ann, the reply bar stays hidden.
        assertEquals(View.GONE, activity.binding.replayRelativeLayout.getVisibility());
    }

    @Test
    public void aMessageStoredWhileInFrontAppears() throws Exception {
        store("hello", System.currentTimeMillis(), "Received");
        RecyclerView list = open();
        // Bob's message belongs to another conversation and must not appear here.
        database.insertMessage(new Message("com.whatsapp", "Bob", "not here", "1700000000000", "new", "Received"));
        store("still there?", System.currentTimeMillis(), "Received");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, activity.messages.size());
        assertEquals("still there?", activity.messages.get(1).message);
    }

    @Test
    public void anEmptyConversationCloses() throws Exception {
        open();
        assertTrue(activity.isFinishing());
        assertEquals("No any message exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesThroughTheNotificationsReplyAction() throws Exception {
        // FLAG_MUTABLE lets the reply text be filled into the broadcast through RemoteInput.
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("whatsapp.reply"), PendingIntent.FLAG_MUTABLE);
        Notification notification = new Notification.Builder(app, "messages")
                .addAction(new Notification.Action.Builder(Icon.createWithResource(app, R.mipmap.ic_launcher), "Reply", reply)
                        .addRemoteInput(new RemoteInput.Builder("key_reply_text").setLabel("Your answer").build()).build())
                .build();
        ServiceForMessage.whatsAppReplyActions.put("Ann", NotificationReplies.findReplyAction(notification, "0|com.whatsapp|1"));
        store("hello", System.currentTimeMillis(), "Received");
        RecyclerView list = open();
        assertEquals(View.VISIBLE, activity.binding.replayRelativeLayout.getVisibility());

        activity.binding.replayImageButton.performClick();
        // Empty text shows a toast and sends no broadcast.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        activity.binding.replayEditText.setText("on my way");
        activity.binding.replayImageButton.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        // The reply text comes back under the RemoteInput's result key.
        assertEquals("on my way", RemoteInput.getResultsFromIntent(sent.get(0)).getCharSequence("key_reply_text").toString());
        assertTrue(database.isLastMessageFromSelf("com.whatsapp", "Ann", "on my way"));
        assertEquals("", activity.binding.replayEditText.getText().toString());

        // The notification is gone: the reply cannot be sent, and is kept.
        reply.cancel();
        activity.binding.replayEditText.setText("sorry, late");
        activity.binding.replayImageButton.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Message not sent", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertTrue(database.isLastMessageFromSelf("com.whatsapp", "Ann", "sorry, late"));
    }

    private void select(RecyclerView list, int... positions) {
        // Idling first lets the rows bind, so their view holders can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first position starts the mode with a long click. The rest are added with clicks.
        list.findViewHolderForAdapterPosition(positions[0]).itemView.performLongClick();
        for (int i = 1; i < positions.length; i++) {
            list.findViewHolderForAdapterPosition(positions[i]).itemView.performClick();
        }
    }

    @Test
    public void deletesSelectedMessagesAndTheWholeConversationWhenAllAre() throws Exception {
        store("one", System.currentTimeMillis(), "Received");
        store("two", System.currentTimeMillis(), "Received");
        store("three", System.currentTimeMillis(), "Received");
        RecyclerView list = open();

        select(list, 1);
        activity.messageRecyclerAdapter.actionMode.getMenu().performIdentifierAction(R.id.delete_menu, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting the middle message leaves "three" as the conversation's last message.
        assertEquals("three", database.getLastMessage("com.whatsapp", "Ann").message);
        assertEquals("one", activity.messages.get(0).message);

        select(list, 0, 1);
        activity.messageRecyclerAdapter.actionMode.getMenu().performIdentifierAction(R.id.delete_menu, 0);
        // When every remaining message is deleted, the activity closes and the conversation is
        // removed from the database.
        waitFor(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertNull(database.getLastMessage("com.whatsapp", "Ann"));
        assertTrue(database.getConversations("com.whatsapp").isEmpty());
    }

    @Test
    public void deletesAMessageThatArrivedWhileOpenFromTheDatabase() throws Exception {
        store("one", System.currentTimeMillis(), "Received");
        RecyclerView list = open();
        // A message that arrived while the chat was open must also be deleted from the database,
        // not only from the list.
        store("live", System.currentTimeMillis(), "Received");
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        select(list, 1);
        activity.messageRecyclerAdapter.actionMode.getMenu().performIdentifierAction(R.id.delete_menu, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("one", database.getLastMessage("com.whatsapp", "Ann").message);
    }

    @Test
    public void sharesTheSelectedMessagesAndEndsSelectionWhenTheLastIsDeselected() throws Exception {
        store("one", System.currentTimeMillis(), "Received");
        store("two", System.currentTimeMillis(), "Received");
        RecyclerView list = open();

        select(list, 0);
        // Deselecting the only selected row ends the mode.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(activity.messageRecyclerAdapter.actionMode);

        select(list, 0, 1);
        assertEquals("2 Selected", activity.messageRecyclerAdapter.actionMode.getTitle().toString());
        activity.messageRecyclerAdapter.actionMode.getMenu().performIdentifierAction(R.id.share_menu, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Each selected message is followed by a newline, in list order.
        assertEquals("one\ntwo\n", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(activity.messageRecyclerAdapter.actionMode);
    }

    @Test
    public void deleteButtonRemovesTheConversationAndBackCloses() throws Exception {
        store("one", System.currentTimeMillis(), "Received");
        open();
        activity.binding.deleteButton.performClick();
        waitFor(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertTrue(database.getConversations("com.whatsapp").isEmpty());

        open();
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
