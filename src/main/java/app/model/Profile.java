/*
 * Holds one chat partner's profile, keyed by package and sender id with a picture URL, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle rowId, packageName, senderId and profilePicUrl in the same order, so adding a field means
 * changing both. The three-argument constructor leaves rowId at 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Profile implements Parcelable {
    public int rowId;
    public String packageName;
    public String senderId;
    public String profilePicUrl;

    public Profile(Parcel in) {
        rowId = in.readInt();
        packageName = in.readString();
        senderId = in.readString();
        profilePicUrl = in.readString();
    }

    public Profile(String packageName, String senderId, String profilePicUrl) {
        this.packageName = packageName;
        this.senderId = senderId;
        this.profilePicUrl = profilePicUrl;
    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeString(packageName);
        dest.writeString(senderId);
        dest.writeString(profilePicUrl);
    }

    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
