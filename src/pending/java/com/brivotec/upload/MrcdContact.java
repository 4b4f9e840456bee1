/*
 * Holds one contact's name and address with an enabled flag, lets it travel through an Android
 * Parcel, sorts it by the name's first letter and matches other contacts by name plus address.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.brivotec.upload;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class MrcdContact implements android.os.Parcelable, Comparable {
    public String contactName;
    public String contactAddress;
    public final boolean enabled;

    @Override
    public int compareTo(@NonNull Object o) {
        MrcdContact user = (MrcdContact) o;
        return String.valueOf(contactName.charAt(0)).compareToIgnoreCase(String.valueOf(user.contactName.charAt(0)));
    }

    public MrcdContact(Parcel in) {
        contactName = "";
        contactAddress = "";
        contactName = in.readString();
        contactAddress = in.readString();
        // enabled is final and is set only here, from a byte where any non-zero value means true.
        enabled = in.readByte() != 0;
    }

    public static final Creator<MrcdContact> CREATOR = new Creator<MrcdContact>() {
        @Override
        public MrcdContact createFromParcel(Parcel in) {
            return new MrcdContact(in);
        }

        @Override
        public MrcdContact[] newArray(int size) {
            return new MrcdContact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(contactName);
        parcel.writeString(contactAddress);
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // A contact with an empty name or address equals nothing but itself, even another contact
        // holding the same values.
        boolean left = !TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactAddress);
        MrcdContact model = (MrcdContact) obj;
        boolean right = !TextUtils.isEmpty(model.contactName) && !TextUtils.isEmpty(model.contactAddress);
        return left && right && contactName.equals(model.contactName)
                && contactAddress.equals(model.contactAddress);
    }

    @Override
    public int hashCode() {
        // Hashing the name alone stays consistent with equals, since equal contacts always share a
        // name.
        return contactName.hashCode();
    }

    @Override
    public String toString() {
        return "##contactName: " + contactName + " ## contactAddr: " + contactAddress;
    }
}
