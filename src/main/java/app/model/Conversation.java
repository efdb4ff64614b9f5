/*
 * Pairs a chat profile with its latest message, which may be null.
 */
package app.model;

public class Conversation {
    public Profile profile;
    public Message message;

    public Conversation() {
    }

    public Conversation(Profile profile, Message message) {
        this.profile = profile;
        this.message = message;
    }
}
