/*
 * Carries a country's name, code and numeric id across a Parcel; the only constructor reads from a
 * Parcel, so each instance made here comes from parcel data.
 */
package com.brivotec.user.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {
    public String countryName = "";
    public String countryCode = "";
    public int countryId = -1;

    public Country(Parcel in) {
        countryName = in.readString();
        countryCode = in.readString();
        // The field defaults, empty strings and -1, are replaced here by whatever was written, in
        // name, code, id order.
        countryId = in.readInt();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryName);
        parcel.writeString(countryCode);
        parcel.writeInt(countryId);
    }
}
