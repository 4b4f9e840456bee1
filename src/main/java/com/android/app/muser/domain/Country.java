/*
 * Parcelable holder for a country's name, string code and int code. The only constructor reads
 * from a Parcel, so instances come from CREATOR or from other code that already holds a parcel.
 */
package com.android.app.muser.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {
    private String mName = "";
    private String mCode = "";
    /**
     * Each field initializer is always overwritten, because the sole constructor reads all three
     * fields from the parcel.
     */
    private int mIntCode = -1;

    public Country(Parcel in) {
        mName = in.readString();
        mCode = in.readString();
        mIntCode = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mCode);
        dest.writeInt(mIntCode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
