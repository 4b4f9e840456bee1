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
    public enum CropShape {
        RECTANGLE, OVAL
    }

    /** A crop's result: the cropped picture or what went wrong. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
