/*
 * Models one push notification payload as a Parcelable. fromBundle builds an item from a push
 * Bundle's extras, parsing the JSON in author_info and style. It then passes the item and the
 * Bundle to the shared PushManager's PushItemHandler. writeToParcel and the Parcel constructor
 * share a field order that differs from the declaration order, so adding or moving a field means
 * changing both.
 */
package com.brivotec.push.domain;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pushhandler.PushItemHandler;

import push.PushManager;

public class PushItem implements Parcelable {

    public String authorName;
    public String authorImage;
    public String authorCount;

    public String pushId;
    public String notificationId;
    public String pushType;
    public String language;
    public String imageUrl;
    public String title;
    public String feedId;
    public String feedType;
    public String url;
    public String groupchatId;
    public String groupchatName;
    public String groupchatDesc;
    public String activityId;
    /**
     * Parsed from the style extra; it stays null when that extra is missing, empty or not valid
     * JSON array text.
     */
    public JSONArray style;
    public boolean discard = false;
    public String pushSdk = "";
    public String tagId = "";
    public String tagName = "";
    public String pushName = "";
    public String chatroomId = "";
    /**
     * The source Bundle, kept only when fromBundle is called with retainBundle true and otherwise
     * null.
     */
    public Bundle bundle;
    public String trigger = "";
    public String deepLink = "";
    /**
     * Carried through parceling as the last entry; fromBundle does not set it.
     */
    public Parcelable parcelableExtra;

    /**
     * All author and content fields start as "" rather than null, matching the default fromBundle
     * uses for absent keys.
     */
    public PushItem() {
        this.authorName = "";
        this.authorImage = "";
        this.authorCount = "";

        this.pushId = "";
        this.notificationId = "";
        this.pushType = "";
        this.language = "";
        this.imageUrl = "";
        this.title = "";
        this.feedId = "";
        this.feedType = "";
        this.url = "";
        this.groupchatId = "";
        this.groupchatName = "";
        this.groupchatDesc = "";
        this.activityId = "";
    }

    public PushItem(Parcel in) {
        this.authorName = in.readString();
        this.authorImage = in.readString();
        this.authorCount = in.readString();

        this.pushId = in.readString();
        this.notificationId = in.readString();
        this.pushType = in.readString();
        this.language = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.feedId = in.readString();
        this.feedType = in.readString();
        this.url = in.readString();
        // writeToParcel writes "[]" for a null style, so this normally yields an empty array; a
        // parse failure is logged and leaves style null.
        try {
            this.style = new JSONArray(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // discard travels as an int: 1 for true, 0 for false.
        this.discard = in.readInt() == 1;
        this.pushSdk = in.readString();
        // From here the order follows writeToParcel rather than the field list, so activityId
        // comes after pushSdk.
        this.activityId = in.readString();
        this.groupchatId = in.readString();
        this.groupchatName = in.readString();
        this.groupchatDesc = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.pushName = in.readString();
        this.chatroomId = in.readString();
        this.trigger = in.readString();
        this.deepLink = in.readString();
        this.bundle = in.readBundle();
        // PushItem's class loader rebuilds the extra, so the extra's class must be loadable
        // through it.
        this.parcelableExtra = in.readParcelable(this.getClass().getClassLoader());
    }

    public static final Creator<PushItem> CREATOR = new Creator<PushItem>() {
        @Override
        public PushItem createFromParcel(Parcel in) {
            return new PushItem(in);
        }

        @Override
        public PushItem[] newArray(int size) {
            return new PushItem[size];
        }
    };

    /**
     * For a null Bundle, returns an item whose strings are all "" and whose style is null, and no
     * handler is called.
     */
    public static PushItem fromBundle(Bundle bundle, boolean retainBundle) {
        PushItem pushItem = new PushItem();
        if(null != bundle) {
            String authorInfo = bundle.getString("author_info");
            // A malformed author_info is logged and skipped, leaving the three author fields as
            // ""; keys missing inside it also become "" through optString.
            if(!TextUtils.isEmpty(authorInfo)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(authorInfo);
                    pushItem.authorName = jsonObject.optString("name");
                    pushItem.authorImage = jsonObject.optString("image");
                    pushItem.authorCount = jsonObject.optString("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each getString returns "" when the key is absent or maps to null, so these fields
            // never end up null.
            pushItem.pushId = bundle.getString("push_id", "");
            pushItem.title = bundle.getString("title", "");
            pushItem.imageUrl = bundle.getString("img_url", "");
            pushItem.language = bundle.getString("language", "");
            pushItem.pushType = bundle.getString("type", "");
            pushItem.feedId = bundle.getString("feed_id", "");
            pushItem.feedType = bundle.getString("feed_type", "");
            pushItem.notificationId = bundle.getString("notification_id", "");
            pushItem.url = bundle.getString("url", "");
            pushItem.groupchatId = bundle.getString("groupchat_conid", "");
            pushItem.groupchatName = bundle.getString("groupchat_name", "");
            pushItem.groupchatDesc = bundle.getString("groupchat_desc", "");
            pushItem.activityId = bundle.getString("activity_id", "");
            pushItem.pushSdk = bundle.getString("push_sdk", "");
            String style = bundle.getString("style", "");
            if(!TextUtils.isEmpty(style)) {
                try {
                    pushItem.style = new JSONArray(style);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only a boolean discard entry counts; a value of another type falls back to false.
            pushItem.discard = bundle.getBoolean("discard", false);
            pushItem.tagId = bundle.getString("tag_id", "");
            pushItem.tagName = bundle.getString("tag_name", "");
            // pushName is read from the short key pn.
            pushItem.pushName = bundle.getString("pn", "");
            pushItem.chatroomId = bundle.getString("chatroom_id", "");
            pushItem.trigger = bundle.getString("trigger", "");
            pushItem.deepLink = bundle.getString("deep_link", "");
            pushItem.bundle = retainBundle ? bundle : null;

            /* push handler */
            PushManager pushManager = PushManager.getInstance();
            // The handler is created on first use and reused for every later push. It runs after
            // all fields are filled, so it sees the finished item.
            if (pushManager.pushItemHandler == null) {
                pushManager.pushItemHandler = new PushItemHandler();
            }
            pushManager.pushItemHandler.handle(pushItem, bundle);
        }

        return pushItem;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.authorName);
        parcel.writeString(this.authorImage);
        parcel.writeString(this.authorCount);
        parcel.writeString(this.pushId);
        parcel.writeString(this.notificationId);
        parcel.writeString(this.pushType);
        parcel.writeString(this.language);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.feedId);
        parcel.writeString(this.feedType);
        parcel.writeString(this.url);
        // A null style is written as "[]" so the reader's JSONArray parse succeeds.
        parcel.writeString(null == this.style ? "[]" : this.style.toString());
        parcel.writeInt(this.discard ? 1 : 0);
        parcel.writeString(this.pushSdk);
        parcel.writeString(this.activityId);
        parcel.writeString(this.groupchatId);
        parcel.writeString(this.groupchatName);
        parcel.writeString(this.groupchatDesc);
        parcel.writeString(this.tagId);
        parcel.writeString(this.tagName);
        parcel.writeString(this.pushName);
        parcel.writeString(this.chatroomId);
        parcel.writeString(this.trigger);
        parcel.writeString(this.deepLink);
        // The Bundle and the extra are written last, matching the reader; both writers accept
        // null.
        parcel.writeBundle(this.bundle);
        parcel.writeParcelable(parcelableExtra, i);
    }

}
