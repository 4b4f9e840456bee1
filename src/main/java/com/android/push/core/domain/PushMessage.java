/*
 * Wraps a push's key/value data in a Bundle and exposes getters keyed by the public constants,
 * which PushItem.fromBundle also uses. The constructor copies every entry as a String.
 * FCMessagingService builds one per incoming message and dispatches it only if isValid passes.
 * isValid needs a non-empty push_id and type, and makes sure the shared settings store exists.
 */
package com.android.push.core.domain;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.walletconnect.PushDefaults;
import com.walletconnect.PushSettingsManager;
import com.walletconnect.SettingsStore;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {


    /**
     * getData returns this same instance, so a caller's changes show up in later getter calls.
     */
    protected final Bundle mData;

    public static final String MI_MSG_ID = "mi_msg_id";

    public static final String PUSH_ID = "push_id";
    public static final String NOTIFY_ID = "notify_id";
    public static final String PUSH_PREVIEW = "preview";
    public static final String PUSH_IMAGE_URL = "img_url";
    public static final String DISCARD_MSG = "discard";
    public static final String PUSH_SDK = "push_sdk";
    public static final String ACTIVITY_ID = "activity_id";
    public static final String PUSH_TITLE = "title";
    public static final String PUSH_LANG = "language";
    public static final String PUSH_TYPE = "type";
    public static final String PUSH_BIGGER = "bigger";
    public static final String PUSH_POPUP = "pop_up";
    public static final String FROM_PUSH_KEY = "from_push";
    public static final String PUSH_NEWS = "news";

    public static final String TAG_ID = "tag_id";
    public static final String TAG_NAME = "tag_name";
    public static final String CONTACT_NUM = "ph";
    public static final String CHATROOM_ID = "chatroom_id";
    public static final String CACHE_MSG = "cached_msg";

    /**
     * Every value is stored with putString, so readers must use getString. For example,
     * {"push_id":"7","type":"news"} becomes two String entries.
     */
    public PushMessage(@NonNull ArrayMap<String, String> data) {
        HashMap<String, String> defaultValues = PushDefaults.defaults;
        final Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        mData = bundle;
    }


    public final String getImageUrl() {
        return mData.getString(PUSH_IMAGE_URL);
    }

    /**
     * Returns false when push_id is absent or empty (getPushId defaults to "") or when type is
     * null or empty; otherwise it returns true. Example: {push_id:"7"} with no type gives false.
     */
    public final boolean isValid() {
        String push_id = getPushId();
        if (TextUtils.isEmpty(push_id)) {
            return false;
        }

        PushSettingsManager manager = PushSettingsManager.getInstance();

        if (manager.settings == null) {
            manager.settings = new SettingsStore();
        }
        manager.settings.getClass();
        String type = getType();
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        if ("single_all".equals(type)) {
            PushSettingsManager feedManager = PushSettingsManager.getInstance();
            String feedsId = mData.getString("feed_id", "");

            if (feedManager.settings == null) {
                feedManager.settings = new SettingsStore();
            }
            feedManager.settings.getClass();
        }

        return true;
    }

    /**
     * Defaults to "", while getType, getTitle and getImageUrl return null for an absent key.
     */
    public final String getPushId() {
        return mData.getString(PUSH_ID, "");
    }

    public final Bundle getData() {
        return mData;
    }

    public final String getType() {
        return mData.getString(PUSH_TYPE);
    }

    public final String getTitle() {
        return mData.getString(PUSH_TITLE);
    }

    @Override
    public final String toString() {
        return "PushMessage{mData=" + mData + '}';
    }
}
