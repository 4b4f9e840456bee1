/*
 * Parcelable holder for one optional string, so it can travel in an Intent or a Bundle.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * A null extraData survives the round trip, because writeString and readString both carry null.
 */
package com.google.android.app.setup.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushExtra implements Parcelable {
    public static final Parcelable.Creator<PushExtra> CREATOR = new Parcelable.Creator<PushExtra>() {
        @Override
        public final PushExtra createFromParcel(Parcel parcel) {
            return new PushExtra(parcel);
        }

        @Override
        public final PushExtra[] newArray(int size) {
            return new PushExtra[size];
        }
    };
    public String extraData;

    public PushExtra() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.extraData);
    }

    public PushExtra(Parcel parcel) {
        this.extraData = parcel.readString();
    }
}
