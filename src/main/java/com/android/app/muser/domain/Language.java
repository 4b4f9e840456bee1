/*
 * Parcelable language choice: a display name, a code and whether it is selected. The two strings
 * and the flag are written and read in the same order.
 */
package com.android.app.muser.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Language implements Parcelable {
    public String countryName = "";
    public String countryCode = "";
    public boolean isSelected = false;

    public Language() {
    }

    public Language(Parcel in) {
        countryName = in.readString();
        countryCode = in.readString();
        // The flag travels as a single byte; 1 is written for true, and any nonzero value reads
        // back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

}
