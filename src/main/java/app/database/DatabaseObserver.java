/*
 * Callbacks for added and deleted profiles, added messages, messages deleted by sender id, and any
 * data change.
 */
package app.database;

import app.model.Message;
import app.model.Profile;

public interface DatabaseObserver {

    void onProfileAdded(Profile profile);

    void onProfileDeleted(Profile profile);

    void onMessageAdded(Message message);

    void onMessageDeleted(String senderId);

    void onDataChanged();
}
