/*
 * Holds one push notification's fields and carries them between components as a Parcelable.
 * fromBundle reads flat string keys and parses the "author_info" JSON object and the "style" JSON
 * array. It can keep the source bundle, then hands the item and bundle to the shared filler on
 * PushSdkConfig. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so any new field must go at the same position in both.
 */
package com.android.push.core.domain;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.walletconnect.PushItemFiller;
import com.walletconnect.PushSdkConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushItem implements Parcelable {
    public static final String KEY_FEED_ID = "key_feed_id";
    public static final String KEY_FANS_TOPIC = "key_fans_topic";
    public static final String KEY_COMMENT_PUSH = "key_comment_push";
    /**
     * Intent extra key under which PushClickReceiver reads the clicked item with
     * getParcelableExtra.
     */
    public static final String KEY_PUSH_ITEM = "key_push_item";
    private static final String FEED_TYPE_VIDEO = "video";
    private static final String FEED_TYPE_IMG = "image";
    private static final String PUSH_STYLE_NORMAL = "normal";
    private static final String PUSH_STYLE_BIGGER = "bigger";
    private static final String PUSH_STYLE_POPUP = "pop_up";
    public static final String ORIGIN_DATA = "original_data";

    /**
     * String fields start as "" rather than null, and fromBundle keeps that by passing "" as the
     * default to each getString; optString also yields "" for a missing author key.
     */
    public String authorName = "";
    public String authorImg = "";
    public String authorCount = "";

    public String pushId = "";
    public String notificationId = "";
    public String pushType = "";
    public String pushLang = "";
    public String pushImg = "";
    public String pushTitle = "";
    public String feedId = "";
    public String feedType = "";//video or image

    public String url = "";

    /**
     * Stays null unless the bundle's "style" value parses as a JSON array; writeToParcel sends a
     * null as "[]", so an item that has been through a Parcel gets an empty array instead.
     */
    public JSONArray pushStyle;

    public boolean isDiscardMsg = false;
    public String pushSdk = "";

    public String activityId = "";//Activity push id
    public String groupChatConId = "";
    public String groupChatName = "";
    public String groupChatDesc = "";

    public String tagId = "";
    public String tagName = "";
    public String phoneNum = "";
    public String roomId = "";

    /**
     * Set by fromBundle to the very Bundle it was given, not a copy, and only when fetchOriData is
     * true.
     */
    public Bundle originalData;
    public String trigger = "";
    public String deepLink = "";
    /**
     * Written with writeParcelable and read back with this class's class loader, so its class must
     * be loadable by that loader.
     */
    public Parcelable extraData;

    /**
     * A null bundle returns a blank item with every default in place, and the filler is not
     * called.
     */
    public static PushItem fromBundle(Bundle bundle, boolean fetchOriData) {
        PushItem item = new PushItem();

        if (bundle != null) {
            String authorStr = bundle.getString("author_info");
            // new JSONObject throws before any field is assigned, so on malformed author JSON the
            // error is printed and all three author fields stay "".
            if (!TextUtils.isEmpty(authorStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(authorStr);
                    item.authorName = jsonObject.optString("name");
                    item.authorImg = jsonObject.optString("image");
                    item.authorCount = jsonObject.optString("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            item.pushId = bundle.getString(PushMessage.PUSH_ID, "");
            item.pushTitle = bundle.getString(PushMessage.PUSH_TITLE, "");
            item.pushImg = bundle.getString(PushMessage.PUSH_IMAGE_URL, "");
            item.pushLang = bundle.getString(PushMessage.PUSH_LANG, "");
            item.pushType = bundle.getString(PushMessage.PUSH_TYPE, "");


            item.feedId = bundle.getString("feed_id", "");
            item.feedType = bundle.getString("feed_type", "");
            item.notificationId = bundle.getString("notification_id", "");
            item.url = bundle.getString("url", "");

            item.groupChatConId = bundle.getString("groupchat_conid", "");
            item.groupChatName = bundle.getString("groupchat_name", "");
            item.groupChatDesc = bundle.getString("groupchat_desc", "");
            item.activityId = bundle.getString(PushMessage.ACTIVITY_ID, "");
            item.pushSdk = bundle.getString(PushMessage.PUSH_SDK, "");
            String style = bundle.getString("style", "");
            // A non-array or malformed style string is printed and leaves pushStyle null; an empty
            // string skips parsing.
            if (!TextUtils.isEmpty(style)) {
                try {
                    item.pushStyle = new JSONArray(style);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            item.isDiscardMsg = bundle.getBoolean(PushMessage.DISCARD_MSG, false);

            item.tagId = bundle.getString(PushMessage.TAG_ID, "");
            item.tagName = bundle.getString(PushMessage.TAG_NAME, "");
            item.phoneNum = bundle.getString("pn", "");
            item.roomId = bundle.getString(PushMessage.CHATROOM_ID, "");
            item.trigger = bundle.getString("trigger", "");
            item.deepLink = bundle.getString("deep_link", "");

            // keep the original bundle only when requested
            item.originalData = fetchOriData ? bundle : null;

            // The filler is created lazily on the shared config and runs last, so it sees every
            // field set above and may overwrite any of them.
            PushSdkConfig config = PushSdkConfig.getInstance();
            if (config.itemFiller == null) {
                config.itemFiller = new PushItemFiller();
            }
            config.itemFiller.populate(item, bundle);
        }
        return item;
    }

    public PushItem() {

    }

    /**
     * Each read must match the write in writeToParcel at the same position; a missing or swapped
     * read shifts every later field.
     */
    public PushItem(Parcel source) {
        authorName = source.readString();
        authorImg = source.readString();
        authorCount = source.readString();
        pushId = source.readString();
        notificationId = source.readString();
        pushType = source.readString();
        pushLang = source.readString();
        pushImg = source.readString();
        pushTitle = source.readString();
        feedId = source.readString();
        feedType = source.readString();
        url = source.readString();

        // Because the writer sends "[]" for null, this parse normally yields an empty array; if it
        // fails, pushStyle stays null.
        String pushStyles = source.readString();
        try {
            pushStyle = new JSONArray(pushStyles);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The boolean travels as an int: 1 means true, and any other value means false.
        int value = source.readInt();
        isDiscardMsg = value == 1;

        pushSdk = source.readString();
        activityId = source.readString();
        groupChatConId = source.readString();
        groupChatName = source.readString();
        groupChatDesc = source.readString();
        tagId = source.readString();
        tagName = source.readString();
        phoneNum = source.readString();
        roomId = source.readString();
        trigger = source.readString();
        deepLink = source.readString();
        originalData = source.readBundle();
        extraData = source.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authorName);
        dest.writeString(authorImg);
        dest.writeString(authorCount);
        dest.writeString(pushId);
        dest.writeString(notificationId);
        dest.writeString(pushType);
        dest.writeString(pushLang);
        dest.writeString(pushImg);
        dest.writeString(pushTitle);
        dest.writeString(feedId);
        dest.writeString(feedType);
        dest.writeString(url);
        // Serialized as its JSON text, e.g. ["bigger"], so the reader can rebuild it with new
        // JSONArray.
        dest.writeString(pushStyle != null ? pushStyle.toString() : "[]");
        dest.writeInt(isDiscardMsg ? 1 : 0);

        dest.writeString(pushSdk);
        dest.writeString(activityId);
        dest.writeString(groupChatConId);
        dest.writeString(groupChatName);
        dest.writeString(groupChatDesc);
        dest.writeString(tagId);
        dest.writeString(tagName);
        dest.writeString(phoneNum);
        dest.writeString(roomId);
        dest.writeString(trigger);
        dest.writeString(deepLink);
        dest.writeBundle(originalData);
        dest.writeParcelable(extraData, flags);

    }

    /**
     * Required by Parcelable so that Parcel and Intent.getParcelableExtra can rebuild items
     * through the Parcel constructor.
     */
    public static final Creator<PushItem> CREATOR = new Creator<PushItem>() {
        @Override
        public PushItem createFromParcel(final Parcel source) {
            return new PushItem(source);
        }

        @Override
        public PushItem[] newArray(final int size) {
            return new PushItem[size];
        }
    };

}
