/*
 * Parcelable contact holding a name, an address and a verified flag; it orders by the first letter
 * of the name and counts two contacts equal only when both have a non-empty, matching name and
 * address.
 */
package com.android.up;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class MContact implements Parcelable, Comparable {
    public String contactName = "";
    public String contactAddress = "";
    public final boolean verified;

    /**
     * Reads in the same order writeToParcel writes: name, address, then the flag as one byte where
     * any non-zero value means verified.
     */
    public MContact(Parcel parcel) {
        this.contactName = parcel.readString();
        this.contactAddress = parcel.readString();
        this.verified = parcel.readByte() != 0;
    }

    /**
     * Only the first character counts, ignoring case: "anna" and "Albert" compare as 0. An empty
     * name makes charAt(0) throw, and a non-MContact argument fails the cast.
     */
    public final int compareTo(@NonNull Object other) {
        return String.valueOf(this.contactName.charAt(0)).compareToIgnoreCase(String.valueOf(((MContact) other).contactName.charAt(0)));
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MContact mContact = (MContact) obj;
        // A contact with an empty name or address is equal only to itself: ("Ann", "") against
        // another ("Ann", "") gives false.
        boolean z2 = !TextUtils.isEmpty(this.contactName) && !TextUtils.isEmpty(this.contactAddress);
        boolean z3 = !TextUtils.isEmpty(mContact.contactName) && !TextUtils.isEmpty(mContact.contactAddress);
        if (z2 && z3 && this.contactName.equals(mContact.contactName) && this.contactAddress.equals(mContact.contactAddress)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the name alone, which stays consistent with equals because equal contacts always
        // share a name.
        return this.contactName.hashCode();
    }

    public final String toString() {
        return "##contactName: " + this.contactName + " ## contactAddr: " + this.contactAddress;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.contactName);
        parcel.writeString(this.contactAddress);
        parcel.writeByte(this.verified ? (byte) 1 : 0);
    }

    public static final Parcelable.Creator<MContact> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new MContact(parcel);
        }

        public final Object[] newArray(int size) {
            return new MContact[size];
        }
    };
}
