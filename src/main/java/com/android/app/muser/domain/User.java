/*
 * Parcelable, cloneable user profile that holds identity, contact details, counters and flags, a
 * free-form Bundle, and an optional extra Parcelable. Identity is id alone: equals needs a
 * non-empty id, and hashCode hashes id. The parcel constructor and writeToParcel move all fields
 * in one fixed order. getOrCreateExtraData lazily fills the extra slot with a UserExtra.
 */
package com.android.app.muser.domain;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridadex.domains.UserExtra;

public class User implements Parcelable, Cloneable {

    /**
     * 男
     */
    public static final String BOY = "boy";
    /**
     * 女
     */
    public static final String GIRL = "girl";

    public String id = "";

    public String name = "";

    public String announcement = "";

    public String avatar = "";

    public String avatarHD = "";

    public String gender = "";

    public String birthday = "";

    public String phoneNumber = "";

    public String address = "";

    public String email = "";

    public String accountType = "";

    public String did = "";

    public String token = "";

    public int followingCount;

    public int fansCount;

    public int postCount;

    public int age;

    public int level;

    /**
     * 是否18+
     */
    public boolean eighteen = false;

    public boolean isFollowed = false;

    public String readTag = "";

    public String shareUrl;

    /**
     * 是否是新用户
     */
    public boolean isNewUser = true;

    /**
     * 用户昵称是否是默认昵称
     */
    public boolean isDefaultName = false;

    /**
     * 勋章信息
     */
    public String badgeJsonStr = "";

    public String country = "";

    public String displayId = "";

    public String authCode = "";

    /**
     * Final, so each constructor assigns it exactly once; the no-arg constructor starts with an
     * empty Bundle.
     */
    public final Bundle extra;

    /**
     * Holds any Parcelable, although the accessors below expect a UserExtra.
     */
    protected Parcelable mExtraData;

    public User() {
        extra = new Bundle();
    }

    /**
     * Must follow writeToParcel's order exactly: strings, then counts, then four flags as ints,
     * then the remaining fields. Flags count as true only when the int is exactly 1.
     */
    public User(Parcel in) {
        id = in.readString();
        name = in.readString();
        accountType = in.readString();
        announcement = in.readString();
        avatar = in.readString();
        did = in.readString();
        gender = in.readString();
        token = in.readString();
        birthday = in.readString();
        phoneNumber = in.readString();
        address = in.readString();
        email = in.readString();
        readTag = in.readString();
        postCount = in.readInt();
        fansCount = in.readInt();
        followingCount = in.readInt();
        isFollowed = in.readInt() == 1;
        eighteen = in.readInt() == 1;
        isNewUser = in.readInt() == 1;
        isDefaultName = in.readInt() == 1;
        shareUrl = in.readString();
        badgeJsonStr = in.readString();
        country = in.readString();
        // The Bundle is read with this class's loader so custom Parcelables inside it can be
        // instantiated.
        extra = in.readBundle(getClass().getClassLoader());
        age = in.readInt();
        displayId = in.readString();
        avatarHD = in.readString();
        level = in.readInt();
        mExtraData = in.readParcelable(getClass().getClassLoader());
        authCode = in.readString();
    }

    @Override
    public final User clone() {
        User cloneUser = null;
        try {
            cloneUser = (User) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneUser;
    }

    public final boolean isAccountValid() {
        // An account counts as valid only when id, token and accountType are all non-empty; any
        // null or "" fails.
        return !TextUtils.isEmpty(id)
                && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(accountType);
    }

    public final Parcelable getOrCreateExtraData() {
        // If the slot is empty, a UserExtra is created by reflection and stored. If it holds some
        // other Parcelable type, a fresh UserExtra is returned without being stored. null is
        // returned only when reflective creation fails.
        if (mExtraData == null) {
            try {
                mExtraData = UserExtra.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (UserExtra.class.isInstance(mExtraData)) {
            return mExtraData;
        }
        try {
            return (Parcelable) UserExtra.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final <T extends Parcelable> T getExtraData() {
        // Unchecked cast: asking for the wrong T passes here and throws ClassCastException at the
        // caller's assignment.
        return mExtraData == null ? null : (T) mExtraData;
    }

    public final void setExtraData(UserExtra extraData) {
        this.mExtraData = extraData;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // A user whose id is empty or null equals only itself, because the this == o check runs
        // first.
        return !TextUtils.isEmpty(id) && id.equals(user.id);
    }

    @Override
    public final int hashCode() {
        // Uses only id, matching equals.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // The text includes only id, name, accountType, did and extra; token and contact fields
        // are left out.
        return "User{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", accountType='" + accountType + '\'' +
                ", did='" + did + '\'' +
                ", extra=" + extra +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be added to the parcel constructor at the same position, or
        // every later field will be misread.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(accountType);
        dest.writeString(announcement);
        dest.writeString(avatar);
        dest.writeString(did);
        dest.writeString(gender);
        dest.writeString(token);
        dest.writeString(birthday);
        dest.writeString(phoneNumber);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(readTag);
        dest.writeInt(postCount);
        dest.writeInt(fansCount);
        dest.writeInt(followingCount);
        dest.writeInt(isFollowed ? 1 : 0);
        dest.writeInt(eighteen ? 1 : 0);
        dest.writeInt(isNewUser ? 1 : 0);
        dest.writeInt(isDefaultName ? 1 : 0);
        dest.writeString(shareUrl);
        dest.writeString(badgeJsonStr);
        dest.writeString(country);
        dest.writeBundle(extra);
        dest.writeInt(age);
        dest.writeString(displayId);
        dest.writeString(avatarHD);
        dest.writeInt(level);
        // writeParcelable records the class name, so the parcel constructor can rebuild whatever
        // Parcelable type is stored.
        dest.writeParcelable(mExtraData, flags);
        dest.writeString(authCode);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
