/*
 * Models a user account as a Parcelable, cloneable value whose identity is its id. The Parcel
 * constructor and writeToParcel walk the same long field sequence, so adding or moving a field
 * means changing both in step. isValid treats an account as usable only when id, token and
 * accountType are all present, and extra carries free-form keyed data that travels with the user.
 */
package com.brivotec.user.domain;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class User implements Parcelable, Cloneable {
    public static final String GIRL = "girl";
    public static final String BOY = "boy";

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
    public int postCount;
    public int fansCount;
    public int followingCount;
    public boolean eighteen = false;
    public boolean isFollowed = false;
    public String readTag = "";
    public boolean isNewUser = true;
    public boolean isDefaultName = false;
    public String shareUrl;
    public String badgeJsonStr = "";
    public String country = "";
    public int age;
    public int level;
    public String displayId = "";
    public String authCode = "";
    /**
     * Final, so it is fixed at construction: a fresh empty Bundle for new users, or the Bundle
     * read from a Parcel.
     */
    public final Bundle extra;
    /**
     * Its concrete type is resolved on reading with this class's ClassLoader, so it may be any
     * Parcelable type that loader can see.
     */
    protected Parcelable mExtraData;

    public User(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.accountType = parcel.readString();
        this.announcement = parcel.readString();
        this.avatar = parcel.readString();
        this.did = parcel.readString();
        this.gender = parcel.readString();
        this.token = parcel.readString();
        this.birthday = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.address = parcel.readString();
        this.email = parcel.readString();
        this.readTag = parcel.readString();
        this.postCount = parcel.readInt();
        this.fansCount = parcel.readInt();
        this.followingCount = parcel.readInt();
        // Booleans are read as ints where only exactly 1 counts as true, matching the 1 or 0
        // written by writeToParcel.
        this.isFollowed = parcel.readInt() == 1;
        this.eighteen = parcel.readInt() == 1;
        this.isNewUser = parcel.readInt() == 1;
        this.isDefaultName = parcel.readInt() == 1;
        this.shareUrl = parcel.readString();
        this.badgeJsonStr = parcel.readString();
        this.country = parcel.readString();
        // Reading with the class's ClassLoader lets custom Parcelable values inside the Bundle be
        // rebuilt.
        this.extra = parcel.readBundle(getClass().getClassLoader());
        this.age = parcel.readInt();
        this.displayId = parcel.readString();
        this.avatarHD = parcel.readString();
        this.level = parcel.readInt();
        this.mExtraData = parcel.readParcelable(getClass().getClassLoader());
        this.authCode = parcel.readString();
    }

    public User() {
        extra = new Bundle();
    }

    public final User clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same extra Bundle and
            // mExtraData object with the original, and changes to the bundle's contents show up in
            // both. Because User implements Cloneable, the catch branch is not reached in
            // practice.
            return (User) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean isValid() {
        // For example, a user with id and token set but an empty accountType is not valid.
        return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(this.accountType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.accountType);
        dest.writeString(this.announcement);
        dest.writeString(this.avatar);
        dest.writeString(this.did);
        dest.writeString(this.gender);
        dest.writeString(this.token);
        dest.writeString(this.birthday);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.readTag);
        dest.writeInt(this.postCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.followingCount);
        dest.writeInt(this.isFollowed ? 1 : 0);
        dest.writeInt(this.eighteen ? 1 : 0);
        dest.writeInt(this.isNewUser ? 1 : 0);
        dest.writeInt(this.isDefaultName ? 1 : 0);
        dest.writeString(this.shareUrl);
        dest.writeString(this.badgeJsonStr);
        dest.writeString(this.country);
        dest.writeBundle(this.extra);
        dest.writeInt(this.age);
        dest.writeString(this.displayId);
        dest.writeString(this.avatarHD);
        dest.writeInt(this.level);
        // flags is passed on so the nested Parcelable writes itself under the same conditions as
        // this user.
        dest.writeParcelable(this.mExtraData, flags);
        dest.writeString(this.authCode);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @SuppressLint("WrongConstant")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        User model = (User) obj;
        // A user with an empty id equals only itself, even if another user also has an empty id;
        // other fields such as name or token never affect equality.
        return !TextUtils.isEmpty(id) && id.equals(model.id);
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals.
        int result = id != null ? id.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Omits token and most profile fields, printing only id, name, accountType, did and extra.
        return "User{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", accountType='" + accountType + '\'' +
                ", did='" + did + '\'' +
                ", extra=" + extra +
                '}';
    }
}
