/*
 * Carries a language's display name, code and a selected flag across a Parcel, reading and writing
 * them in the same order.
 */
package com.brivotec.user.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Language implements Parcelable {
    public String languageName = "";
    public String languageCode = "";
    public boolean selected = false;

    public Language(Parcel in) {
        languageName = in.readString();
        languageCode = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves both strings empty and selected false until callers set them.
     */
    public Language() {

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(languageName);
        parcel.writeString(languageCode);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
