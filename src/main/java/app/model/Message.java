package app.model;

/**
 * One stored message of a chat; time is the epoch milliseconds as text, type is "new" (unread)
 * or "old", and senRec is "You" for the user's own messages.
 */
public class Message {
    /**
     * Stays 0 with the six-argument constructor, the one used when a message is inserted.
     */
    public int id;
    public String packageName;
    public String senderId;
    public String message;
    public String time;
    public String type;
    /**
     * Incoming messages are stored with "Received".
     */
    public String senRec;

    public Message(String packageName, String senderId, String message, String time, String type, String senRec) {
        this.packageName = packageName;
        this.senderId = senderId;
        this.message = message;
        this.time = time;
        this.type = type;
        this.senRec = senRec;
    }

    public Message(int id, String packageName, String senderId, String message, String time, String type, String senRec) {
        this(packageName, senderId, message, time, type, senRec);
        this.id = id;
    }
}
