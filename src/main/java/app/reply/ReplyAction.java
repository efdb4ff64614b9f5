/*
 * Copies a notification action's title, pending intent and remote inputs, tagged with a
 * notification key and an allowGenerated flag, into an object that can cross a Parcel.
 * writeToParcel and the Parcel constructor must keep one field order: title, key, intent, flag
 * byte, then the input list. Changing one side without the other corrupts every field read after
 * the change.
 */
package app.reply;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class ReplyAction implements Parcelable {

    public final String title;

    public final String notificationKey;

    public final PendingIntent pendingIntent;

    public final ArrayList<ReplyInput> remoteInputs = new ArrayList<>();

    public final boolean allowGenerated;

    public ReplyAction(NotificationCompat.Action action, String notificationKey, boolean allowGenerated) {
        // Throws NullPointerException if the action has no title.
        title = action.title.toString();
        this.notificationKey = notificationKey;
        this.pendingIntent = action.actionIntent;

        // An action without remote inputs leaves the list empty rather than null.
        if (action.getRemoteInputs() != null) {
            for (int i = 0; i < action.getRemoteInputs().length; i++) {
                remoteInputs.add(new ReplyInput(action.getRemoteInputs()[i]));
            }
        }

        this.allowGenerated = allowGenerated;
    }

    public ReplyAction(Parcel in) {
        title = in.readString();
        notificationKey = in.readString();
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // The flag travels as one byte, and any non-zero byte reads as true.
        allowGenerated = in.readByte() != 0x00;

        // readTypedList fills the list already created by the field initializer, using
        // ReplyInput's creator for each item.
        in.readTypedList(remoteInputs, ReplyInput.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(notificationKey);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeByte((byte) (allowGenerated ? 0x01 : 0x00));
        dest.writeTypedList(remoteInputs);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel in) {
            return new ReplyAction(in);
        }

        @Override
        public Object[] newArray(final int size) {
            return new ReplyAction[size];
        }
    };
}
