/*
 * Parcelable record for one entry in a media picker: its kind, path or Uri, extra text, id and
 * video duration. The parcel constructor and writeToParcel exchange the seven fields in one fixed
 * order, and CREATOR rebuilds items through that constructor.
 */
package com.android.app.media.picker.domain;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {
    //正常类型
    public static final int TYPE_ITEM = 1;
    //拍照类型
    public static final int TYPE_TAKE_PHOTO = 2;

    public static final int GIF_TYPE = 10;

    public int itemType;

    public int mediaType;

    /**
     * This defaults to "" only for the no-arg constructor; after unparceling it holds whatever was
     * written, which may be null.
     */
    public String path = "";

    public Uri uri;

    public String extraText = "";

    public String mediaId;
    public long videoDuration;

    public MediaItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading any one out of place
     * shifts every later value.
     */
    public MediaItem(Parcel in) {
        itemType = in.readInt();
        mediaType = in.readInt();
        path = in.readString();
        extraText = in.readString();
        mediaId = in.readString();
        // Uri's class loader is supplied so the Uri written by writeParcelable can be instantiated
        // again.
        uri = in.readParcelable(Uri.class.getClassLoader());
        videoDuration = in.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(mediaType);
        dest.writeString(path);
        dest.writeString(extraText);
        dest.writeString(mediaId);
        dest.writeParcelable(uri, flags);
        dest.writeLong(videoDuration);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
