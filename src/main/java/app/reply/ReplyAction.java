package app.reply;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import d.h.b.g_2;

import java.util.ArrayList;

/**
 * Parcelable snapshot of a reply action. writeToParcel and the Parcel constructor must use the
 * same field order: title, key, intent, flag byte, then inputs.
 */
public class ReplyAction implements Parcelable {

    public final String title;

    public final String notificationKey;

    public final PendingIntent pendingIntent;

    public final ArrayList<ReplyInput> remoteInputs = new ArrayList<>();

    public final boolean allowGenerated;

    public ReplyAction(g_2 action, String notificationKey, boolean allowGenerated) {
        // Throws NullPointerException if action.j is null.
        title = action.j.toString();
        this.notificationKey = notificationKey;
        this.pendingIntent = action.k;

        // A null input array leaves remoteInputs empty rather than null.
        if (action.c != null) {
            for (int i = 0; i < action.c.length; i++) {
                remoteInputs.add(new ReplyInput(action.c[i]));
            }
        }

        this.allowGenerated = allowGenerated;
    }

    /**
     * Reads in exactly the order writeToParcel writes; any nonzero byte counts as true.
     */
    public ReplyAction(Parcel in) {
        title = in.readString();
        notificationKey = in.readString();
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        allowGenerated = in.readByte() != 0x00;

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
