/*
 * Describes a badge as a Parcelable (name, icons, level, counts, lock and display state, colour
 * and text), with identity decided by the name alone.
 */
package com.brivotec.user.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Badge implements Parcelable {
    public String name = "";
    public String iconUrl = "";
    public String description = "";
    public int level = 1;
    public int count;
    public int sort;
    public String largeIconUrl = "";
    public String type;
    public boolean locked;
    public boolean shown;
    public int status;
    public String color;
    public String remark = "";
    public String tip = "";

    /**
     * Keeps the field defaults, e.g. level 1 and empty strings, with type and color left null.
     */
    public Badge() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them, where type comes before
     * largeIconUrl, unlike the declaration order; the two booleans arrive as ints, non-zero
     * meaning true. Values read here replace the field defaults, so a null string written out
     * comes back null.
     */
    public Badge(Parcel in) {
        name = in.readString();
        iconUrl = in.readString();
        description = in.readString();
        level = in.readInt();
        count = in.readInt();
        sort = in.readInt();
        type = in.readString();
        largeIconUrl = in.readString();
        locked = in.readInt() != 0;
        shown = in.readInt() != 0;
        status = in.readInt();
        color = in.readString();
        remark = in.readString();
        tip = in.readString();
    }

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(iconUrl);
        parcel.writeString(description);
        parcel.writeInt(level);
        parcel.writeInt(count);
        parcel.writeInt(sort);
        parcel.writeString(type);
        parcel.writeString(largeIconUrl);
        parcel.writeInt(locked ? 1 : 0);
        parcel.writeInt(shown ? 1 : 0);
        parcel.writeInt(status);
        parcel.writeString(color);
        parcel.writeString(remark);
        parcel.writeString(tip);

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        Badge model = (Badge) obj;
        // Two badges match when their names match, two null names matching each other; every other
        // field is ignored.
        return name != null ? name.equals(model.name) : model.name == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null name, which keeps equal badges hashing alike.
        return name != null ? name.hashCode() : 0;
    }
}
