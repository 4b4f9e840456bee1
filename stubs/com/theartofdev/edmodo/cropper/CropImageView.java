/*
 * Stand-in for Android-Image-Cropper (see CropImageOptions): the crop shape and the crop result,
 * under the names the profile screens use.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {

    private CropImageView() {
    }

    /** The crop shape. */
    public enum c {
        RECTANGLE, OVAL
    }

    /** A crop's result: the cropped picture (b) or what went wrong (c). */
    public static class b {
        public final Uri b;
        public final Exception c;

        public b(Uri uri, Exception error) {
            this.b = uri;
            this.c = error;
        }
    }
}
