/*
 * Holds one picked media entry (type, selection order, name, MIME type, path and content Uri) so
 * it can pass between components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.brivotec.media.picker.domain;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    public int mediaType;

    public int selectedIndex;

    public String displayName = "";

    public String mimeType = "";

    public String path;

    public Uri uri;

    public long timestamp;

    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public MediaItem(Parcel in) {
        this.mediaType = in.readInt();
        this.selectedIndex = in.readInt();
        this.displayName = in.readString();
        this.mimeType = in.readString();
        this.path = in.readString();
        // The Uri is rebuilt with its own class loader; any change to the order here must be
        // mirrored in writeToParcel.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaType);
        dest.writeInt(this.selectedIndex);
        dest.writeString(this.displayName);
        dest.writeString(this.mimeType);
        dest.writeString(this.path);
        dest.writeParcelable(this.uri, flags);
    }

    /**
     * Leaves displayName and mimeType as "" and every other field at its Java default.
     */
    public MediaItem() {
    }
}
