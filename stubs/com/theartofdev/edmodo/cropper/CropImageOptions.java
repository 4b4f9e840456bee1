/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
 * registry serves: the crop options the profile screens set, under the names they use. See
 * CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropImageOptions implements Parcelable {
    /** The crop shape. */
    public CropImageView.c a = CropImageView.c.RECTANGLE;
    /** Whether the crop keeps the aspect ratio m:n. */
    public boolean l;
    public int m = 1;
    public int n = 1;
    /** The crop button's icon. */
    public int W0;

    public CropImageOptions() {
    }

    CropImageOptions(Parcel in) {
        a = CropImageView.c.values()[in.readInt()];
        l = in.readInt() != 0;
        m = in.readInt();
        n = in.readInt();
        W0 = in.readInt();
    }

    /** Checks the options; an aspect ratio must be positive. */
    public void a() {
        if (m <= 0 || n <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a.ordinal());
        dest.writeInt(l ? 1 : 0);
        dest.writeInt(m);
        dest.writeInt(n);
        dest.writeInt(W0);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
