package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.DatabaseObserver;
import app.model.Conversation;
import app.model.Message;
import app.model.Profile;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {
    private ChatDatabase database;

    @Before
    public void setUp() {
        // The observer list is static and outlives each test; clearing it stops one test's
        // listeners from seeing another's writes.
        ChatDatabase.observers.clear();
        database = new ChatDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Mirrors the service: a profile is inserted only with a sender's first message in that
     * package.
     */
    private void store(String packageName, String sender, String text, String senRec) {
        if (database.getLastMessage(packageName, sender) == null) {
            database.insertProfile(new Profile(packageName, sender, ""));
        }
        // Every message has the same time, so which one counts as last depends on insertion order.
        database.insertMessage(new Message(packageName, sender, text, "1700000000000", "new", senRec));
    }

    @Test
    public void keepsConversationsPerPackageWithTheirLastMessage() {
        store("com.whatsapp", "Ann", "hello", "Received");
        store("com.whatsapp", "Ann", "how are you?", "Received");
        store("com.whatsapp.w4b", "Shop", "order ready", "Received");

        ArrayList<Conversation> chats = database.getConversations("com.whatsapp");
        assertEquals(1, chats.size());
        assertEquals("Ann", chats.get(0).profile.senderId);
        assertEquals("how are you?", chats.get(0).message.message);
        ArrayList<Conversation> business = database.getConversations("com.whatsapp.w4b");
        assertEquals(1, business.size());
        assertEquals("order ready", business.get(0).message.message);
        // The same sender id under the other package is a separate conversation.
        assertNull(database.getLastMessage("com.whatsapp.w4b", "Ann"));
    }

    @Test
    public void lastMessageFromSelfOnlyForTheNewestOwnMessageWithThatText() {
        store("com.whatsapp", "Ann", "hi", "Received");
        assertFalse(database.isLastMessageFromSelf("com.whatsapp", "Ann", "hi"));
        store("com.whatsapp", "Ann", "see you", "You");
        assertTrue(database.isLastMessageFromSelf("com.whatsapp", "Ann", "see you"));
        // False for the earlier text: it is neither the newest message nor the user's own.
        assertFalse(database.isLastMessageFromSelf("com.whatsapp", "Ann", "hi"));
        // The match is per package; the same sender and text under the business app do not count.
        assertFalse(database.isLastMessageFromSelf("com.whatsapp.w4b", "Ann", "see you"));
    }

    @Test
    public void deletingAConversationLeavesTheOthers() {
        store("com.whatsapp", "Ann", "hi", "Received");
        store("com.whatsapp", "Bob", "yo", "Received");
        store("com.whatsapp.w4b", "Ann", "business hi", "Received");

        database.deleteConversation(new Profile("com.whatsapp", "Ann", ""));

        assertNull(database.getLastMessage("com.whatsapp", "Ann"));
        assertEquals(1, database.getConversations("com.whatsapp").size());
        assertEquals("business hi", database.getLastMessage("com.whatsapp.w4b", "Ann").message);
    }

    @Test
    public void registeredObserversAreToldOfEachChangeOnce() {
        List<String> events = new ArrayList<>();
        DatabaseObserver observer = new DatabaseObserver() {
            public void onProfileAdded(Profile profile) { events.add("profile " + profile.senderId); }
            public void onProfileDeleted(Profile profile) { events.add("removed " + profile.senderId); }
            public void onMessageAdded(Message message) { events.add("message " + message.message); }
            public void onMessageDeleted(String senderId) { }
            public void onDataChanged() { }
        };
        database.registerObserver(observer);
        // Registered twice but told of each change once, so a duplicate registration adds nothing.
        database.registerObserver(observer);

        store("com.whatsapp", "Ann", "hi", "Received");
        database.deleteConversation(new Profile("com.whatsapp", "Ann", ""));
        database.unregisterObserver(observer);
        // After unregistering, this sender's profile and message add no events.
        store("com.whatsapp", "Bob", "not seen", "Received");

        // The profile comes before its first message, and deleting the conversation reports the
        // profile.
        assertEquals(List.of("profile Ann", "message hi", "removed Ann"), events);
    }
}
