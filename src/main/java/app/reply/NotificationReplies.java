/*
 * Searches a notification's actions in order for the first one with a remote input whose result
 * key holds "reply" or "android.intent.extra.text". It wraps that action in a ReplyAction marked
 * allowGenerated, and gives null when nothing matches.
 */
package app.reply;

import android.app.Notification;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public class NotificationReplies {

    public static final String[] keywords = {"reply", "android.intent.extra.text"};

    public static ReplyAction findReplyAction(Notification n, String notificationKey) {
        NotificationCompat.Action replyAction = getQuickReplyAction(n);
        return replyAction == null ? null : new ReplyAction(replyAction, notificationKey, true);
    }

    static NotificationCompat.Action getQuickReplyAction(Notification n) {
        int sdk = Build.VERSION.SDK_INT;
        // Before Android N (API 24) no action is inspected and the result is null.
        if (sdk < Build.VERSION_CODES.N) {
            return null;
        }

        // A null actions array gives zero iterations, so null is returned.
        for (int i = 0; i < (n.actions != null ? n.actions.length : 0); i++) {
            NotificationCompat.Action action = NotificationCompat.getAction(n, i);
            if (handleAction(action)) {
                return action;
            }
        }
        return null;
    }

    // An action counts as a reply action when one of its remote input keys contains a keyword
    static private boolean handleAction(NotificationCompat.Action action) {
        if (action.getRemoteInputs() == null) {
            return false;
        }

        for (int i = 0; i < action.getRemoteInputs().length; i++) {
            String label = action.getRemoteInputs()[i].getResultKey();
            if (!TextUtils.isEmpty(label)) {
                // Lowercasing makes the match case-insensitive, since the keywords are lowercase:
                // a key "KEY_REPLY_TEXT" becomes "key_reply_text" and matches "reply".
                label = label.toLowerCase();

                for (String key : keywords) {
                    if (label.contains(key)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
