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
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    /** Whether the crop keeps the aspect ratio aspectRatioX:aspectRatioY. */
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    /** The crop button's icon. */
    public int cropMenuCropButtonIcon;

    public CropImageOptions() {
    }

    CropImageOptions(Parcel in) {
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        fixAspectRatio = in.readInt() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        cropMenuCropButtonIcon = in.readInt();
    }

    /** Checks the options; an aspect ratio must be positive. */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(cropMenuCropButtonIcon);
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
