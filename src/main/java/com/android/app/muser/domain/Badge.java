/*
 * Parcelable model of a user badge: identity, category, level, progress toward a total, image URL,
 * and worn/obtained flags. Identity rests on id alone, so equals and hashCode ignore every other
 * field. The parcel constructor and writeToParcel move the fourteen fields in the same order.
 */
package com.android.app.muser.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Badge implements Parcelable {
    public static final int LEVEL_COPPER = 1;
    public static final int LEVEL_SILVER = 2;
    public static final int LEVEL_GOLD = 3;

    /**
     * With SOURCE retention this constraint exists only for source checks; at runtime level is a
     * plain int and accepts any value.
     */
    @IntDef({
            LEVEL_COPPER,
            LEVEL_SILVER,
            LEVEL_GOLD
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeLevel {
    }

    /**
     * Each constant carries the string key for one image variant in its name field.
     */
    public enum BadgeImageType {
        LARGE("large_color"),
        GRY("large_black_white"),
        MEDIUM("medium_color"),
        SMALL("small_color");

        BadgeImageType(String name) {
            this.name = name;
        }

        public final String name;
    }

    public String id = "";

    public String cateId = "";

    public String name = "";

    /**
     * New badges start at LEVEL_COPPER; the parcel constructor overwrites this with whatever value
     * was written.
     */
    public int level = LEVEL_COPPER;

    public int progress;

    public int total;

    public String url;

    public String desc = "";

    public boolean isWornUp;

    public boolean isGot;

    public int position;

    public String createTimeStr;

    public String userId = "";

    public String shareText = "";

    public Badge() {
    }

    /**
     * Mirrors writeToParcel field for field; the two booleans arrive as ints, and any nonzero
     * value counts as true.
     */
    public Badge(Parcel in) {
        id = in.readString();
        cateId = in.readString();
        name = in.readString();
        level = in.readInt();
        progress = in.readInt();
        total = in.readInt();
        url = in.readString();
        desc = in.readString();
        isWornUp = in.readInt() != 0;
        isGot = in.readInt() != 0;
        position = in.readInt();
        createTimeStr = in.readString();
        userId = in.readString();
        shareText = in.readString();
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
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Badge badge = (Badge) o;

        // Only id is compared, so two badges with equal ids but different progress are equal; two
        // badges whose ids are both null are also equal.
        return id != null ? id.equals(badge.id) : badge.id == null;
    }

    @Override
    public final int hashCode() {
        // Hashes id alone, so badges that are equal under equals always share a hash.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cateId);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeInt(progress);
        dest.writeInt(total);
        dest.writeString(url);
        dest.writeString(desc);
        // Booleans are written as 1 or 0 ints to match the != 0 reads in the parcel constructor.
        dest.writeInt(isWornUp ? 1 : 0);
        dest.writeInt(isGot ? 1 : 0);
        dest.writeInt(position);
        dest.writeString(createTimeStr);
        dest.writeString(userId);
        dest.writeString(shareText);
    }
}
