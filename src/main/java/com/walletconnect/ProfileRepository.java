/*
 * Sends the user module's requests and turns their JSON answers into results for a
 * ResponseCallback. Profile edits and avatar uploads pass through SessionUpdate, which copies the
 * returned user's fields onto the stored account record; the user list parses each entry with
 * UserParser; feedback hands the answer back as it came. Pictures are read from content URIs and
 * sent as Base64 text, and a read failure is reported through ErrorDispatcher without any request
 * being made.
 */
package com.walletconnect;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.android.app.muser.domain.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user module's repository. A profile or avatar update answers with the user, whose fields go
 * into the saved session (its token kept) before the callback runs.
 */
public final class ProfileRepository extends ApiService<ProfileApi> {

    public final void updateUser(User user, ResponseCallback<User> callback) {
        JSONObject params = new JSONObject();
        // These seven fields are sent from the given User on every update, so a field left unset
        // on that object is sent with whatever value it holds.
        JsonHelper.put(params, "name", user.name);
        JsonHelper.put(params, "gender", user.gender);
        JsonHelper.put(params, "country", user.country);
        JsonHelper.put(params, "announcement", user.announcement);
        JsonHelper.put(params, "address", user.address);
        JsonHelper.put(params, "phone", user.phoneNumber);
        JsonHelper.put(params, "eighteen", user.eighteen);
        getService().update(postJson(params)).enqueue(new SessionUpdate(callback));
    }

    /** Sends the picture at uri; a picture that can't be read reaches the callback as an error. */
    public final void uploadAvatar(Context context, Uri uri, ResponseCallback<User> callback) {
        JSONObject params = new JSONObject();
        try {
            JsonHelper.put(params, "image", base64(context, uri));
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the
            // RequestError always has a reason; returning here keeps a request from going out
            // without the picture.
            ErrorDispatcher.INSTANCE.dispatch(null, new RequestError(String.valueOf(e.getMessage())), callback);
            return;
        }
        getService().uploadAvatar(postJson(params)).enqueue(new SessionUpdate(callback));
    }

    /** list: "followers", "following" or "visitors"; cursor: the last user shown, or null. */
    public final void users(String userId, String list, String cursor, ResponseCallback<List<User>> callback) {
        // A missing "data" object or "list" array yields an empty list rather than an error; the
        // array null check sits in the loop condition so both cases stop before the first pass.
        getService().users(userId, list, cursor).enqueue(new CallbackAdapter<JSONObject, List<User>>(callback, response -> {
            List<User> users = new ArrayList<>();
            JSONObject data = response.optJSONObject("data");
            JSONArray array = data != null ? data.optJSONArray("list") : null;
            for (int i = 0; array != null && i < array.length(); i++) {
                users.add(UserParser.instance.parse(array.optJSONObject(i)));
            }
            return users;
        }));
    }

    public final void sendFeedback(Context context, String content, String contact, List<Uri> images,
                                   ResponseCallback<Object> callback) {
        JSONObject params = new JSONObject();
        JSONArray pictures = new JSONArray();
        // All pictures are encoded before any field is set, so one unreadable picture fails the
        // whole feedback and nothing is sent; an empty images list sends an empty array.
        try {
            for (Uri image : images) {
                pictures.put(base64(context, image));
            }
        } catch (Exception e) {
            ErrorDispatcher.INSTANCE.dispatch(null, new RequestError(String.valueOf(e.getMessage())), callback);
            return;
        }
        JsonHelper.put(params, "content", content);
        // TextUtils.isEmpty covers both null and "", so the contact key is present only when there
        // is text.
        if (!TextUtils.isEmpty(contact)) {
            JsonHelper.put(params, "contact", contact);
        }
        JsonHelper.put(params, "images", pictures);
        JsonHelper.put(params, "os", "android");
        JsonHelper.put(params, "phone_type", Build.MODEL);
        getService().feedback(postJson(params)).enqueue(new CallbackAdapter<JSONObject, Object>(callback, response -> response));
    }

    static String base64(Context context, Uri uri) throws Exception {
        // try-with-resources closes the stream on every exit, and skips the close when
        // openInputStream returned null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IllegalArgumentException("can't read " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // NO_WRAP keeps the result on one line; every 3 input bytes become 4 characters, so a
            // 10-byte file gives 16 characters, the last group padded.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        }
    }

    static final class SessionUpdate extends JsonResponseCallback<JSONObject, User> {

        SessionUpdate(ResponseCallback<User> callback) {
            super(callback, UserParser.PARSER);
        }

        @Override
        public void onParsed(JSONObject json, Object data) {
            JSONObject user = json.optJSONObject("data");
            AppSettings2 store = AppSettings2.instance;
            // The stored account record is the JSON object keyed by the current "account_type"
            // string; with no returned user or no such record nothing is merged or saved.
            JSONObject saved = store.getJsonObject(store.getString("account_type"));
            if (user == null || saved == null) {
                return;
            }
            // Each returned key overwrites the saved one, while saved keys the answer lacks keep
            // their stored values.
            for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JsonHelper.put(saved, key, user.opt(key));
            }
            store.saveUser(saved);
        }
    }
}
