package app.database;

import app.model.Message;
import app.model.Profile;

/**
 * Callback interface; each method reports one kind of event to the implementer.
 */
public interface DatabaseObserver {

    void onInputChanged(Profile profile);

    void onInputRemoved(Profile profile);

    void onReplyReceived(Message message);

    void onDismiss(String notificationKey);

    void onDataChanged();
}
