package app.reply;

import android.app.Notification;
import android.app.RemoteInput;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import d.h.b.g_2;
import d.h.b.l;

import java.util.Objects;

public class NotificationReplies {

    /**
     * Matched as substrings of the lowercased value, so these must stay lowercase; for example
     * "Key_Reply_Text" becomes "key_reply_text" and matches "reply".
     */
    public static final String[] keywords = {"reply", "android.intent.extra.text"};

    /**
     * Returns null when no action qualifies; a match is always built with allowGenerated set to
     * true.
     */
    public static ReplyAction findReplyAction(Notification n, String notificationKey) {
        g_2 replyAction = getQuickReplyAction(n);
        return replyAction == null ? null : new ReplyAction(replyAction, notificationKey, true);
    }

    /**
     * Below API 24 nothing qualifies. Actions are checked in notification order and the first
     * match wins; a null actions array yields null.
     */
    static g_2 getQuickReplyAction(Notification n) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 24) {
            return null;
        }

        for (int i = 0; i < (n.actions != null ? n.actions.length : 0); i++) {
            Notification.Action action_ = n.actions[i];
            g_2 action = toCompatAction(action_, sdk);
            if (handleAction(action)) {
                return action;
            }
        }
        return null;
    }

    // Converts a platform action, with its remote inputs and icon, into the compat action
    private static g_2 toCompatAction(Notification.Action action, int sdk) {
        RemoteInput[] remoteInputs = action.getRemoteInputs();
        l[] inputs;
        if (remoteInputs == null) {
            inputs = null;
        } else {
            inputs = new l[remoteInputs.length];
            for (int i = 0; i < remoteInputs.length; i++) {
                RemoteInput input = remoteInputs[i];
                // getEditChoicesBeforeSending exists only from API 29; older releases pass 0.
                inputs[i] = new l(input.getResultKey(), input.getLabel(), input.getChoices(),
                        input.getAllowFreeFormInput(), sdk >= 29 ? input.getEditChoicesBeforeSending() : 0,
                        input.getExtras(), null);
            }
        }

        // The support extra and, from API 24, the platform flag are ORed, so either one enables
        // generated replies.
        boolean allowGeneratedReplies = action.getExtras().getBoolean("android.support.allowGeneratedReplies");
        if (sdk >= 24) {
            allowGeneratedReplies = allowGeneratedReplies || action.getAllowGeneratedReplies();
        }
        // Defaults to true when the extra is absent.
        boolean showsUserInterface = action.getExtras().getBoolean("android.support.action.showsUserInterface", true);
        // From API 28 the platform value is used; earlier releases read the extra, defaulting to
        // 0.
        int semanticAction = sdk >= 28 ? action.getSemanticAction()
                : action.getExtras().getInt("android.support.action.semanticAction", 0);
        boolean contextual;
        if (sdk >= 29) {
            contextual = action.isContextual();
        } else {
            contextual = false;
        }

        if (sdk >= 23) {
            int iconRes;
            // An action with no Icon object but a nonzero legacy resource id is built from that
            // id.
            if (action.getIcon() == null && (iconRes = action.icon) != 0) {
                return new g_2(iconRes, action.title, action.actionIntent, action.getExtras(), inputs, null,
                        allowGeneratedReplies, semanticAction, showsUserInterface, contextual);
            }
            // Stays null when the action has no Icon, so the compat action is then built without
            // one.
            IconCompat compat = null;
            if (action.getIcon() != null) {
                Icon icon = action.getIcon();
                if (IconCompat.g(icon) != 2 || IconCompat.d(icon) != 0) {
                    Objects.requireNonNull(icon);
                    // Types 4 and 6 are rebuilt from the icon's URI string; any other type wraps
                    // the platform Icon as is under type -1.
                    int type = IconCompat.g(icon);
                    if (type == 2) {
                        compat = IconCompat.b(null, IconCompat.f(icon), IconCompat.d(icon));
                    } else if (type == 4) {
                        String uri = uriString(icon);
                        compat = new IconCompat(4);
                        compat.b = uri;
                    } else if (type == 6) {
                        String uri = uriString(icon);
                        compat = new IconCompat(6);
                        compat.b = uri;
                    } else {
                        compat = new IconCompat(-1);
                        compat.b = icon;
                    }
                }
            }
            return new g_2(compat, action.title, action.actionIntent, action.getExtras(), inputs, null,
                    allowGeneratedReplies, semanticAction, showsUserInterface, contextual);
        }
        return new g_2(action.icon, action.title, action.actionIntent, action.getExtras(), inputs, null,
                allowGeneratedReplies, semanticAction, showsUserInterface, contextual);
    }

    /**
     * Throws IllegalArgumentException rather than returning null when the icon has no URI.
     */
    private static String uriString(Icon icon) {
        Uri uri = IconCompat.i(icon);
        if (uri == null) {
            throw new IllegalArgumentException("Uri must not be null.");
        }
        String value = uri.toString();
        if (value == null) {
            throw new IllegalArgumentException("Uri must not be null.");
        }
        return value;
    }

    // An action counts as a reply action when one of its remote input keys contains a keyword
    static private boolean handleAction(g_2 action) {
        // Actions without remote inputs never qualify; null or empty values are skipped.
        if (action.c == null) {
            return false;
        }

        for (int i = 0; i < action.c.length; i++) {
            String label = action.c[i].a;
            if (!TextUtils.isEmpty(label)) {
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
