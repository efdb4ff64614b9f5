/*
 * Copies a RemoteInput's result key, label, choices, free-form flag and extras into a Parcelable,
 * turning the CharSequence label and choices into plain strings. The Parcel constructor reads
 * fields in the order writeToParcel writes them: key, label, choices, flag byte, extras.
 */
package app.reply;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.RemoteInput;

public class ReplyInput implements Parcelable {

    public String resultKey;

    public String label;

    /**
     * Stays an empty array, not null, when the input offers no choices.
     */
    public String[] choices = new String[0];

    public boolean allowFreeForm;

    public Bundle extras;

    public ReplyInput(RemoteInput remoteInput) {

        // Throws NullPointerException if the label is null.
        resultKey = remoteInput.getResultKey();
        label = remoteInput.getLabel().toString();

        if (remoteInput.getChoices() != null) {
            // Each choice is converted with toString, so any text styling is dropped.
            choices = new String[remoteInput.getChoices().length];
            for (int i = 0; i < remoteInput.getChoices().length; i++) {
                choices[i] = remoteInput.getChoices()[i].toString();
            }
        }

        allowFreeForm = remoteInput.getAllowFreeFormInput();

        extras = remoteInput.getExtras();
    }

    public ReplyInput(Parcel in) {
        resultKey = in.readString();
        label = in.readString();
        choices = in.createStringArray();
        // A non-zero byte means free-form input is allowed, matching the 0x01 or 0x00 written
        // below.
        allowFreeForm = in.readByte() != 0;
        extras = in.readParcelable(android.os.Bundle.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultKey);
        dest.writeString(label);
        dest.writeStringArray(choices);
        dest.writeByte((byte) (allowFreeForm ? 0x01 : 0x00));
        // Extras are written as a Parcelable and read back with the Bundle class loader.
        dest.writeParcelable(extras, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel in) {
            return new ReplyInput(in);
        }

        @Override
        public Object[] newArray(final int size) {
            return new ReplyInput[size];
        }
    };
}
