/*
 * TokenRepository backed by PushApi at HttpConfig.baseUrl. Binding works like the other token
 * repository: both strings must be non-empty and the token store must be valid, or nothing is sent
 * and the callback is not called. Unbinding differs: an empty key sends nothing, and otherwise
 * only "gcm" is unbound for "HIN " plus the key. Each request gets a new PushItemHandler for its
 * CallbackSubscriber.
 */
package com.brivotec.setup.push.repo;

import android.text.TextUtils;

import callback.CallbackSubscriber;

import com.brivotec.setup.http.HttpConfig;

import handler.PushItemHandler;

import json.JsonHelper;

import org.json.JSONObject;

import pushapi.PushApi;

import pushcore.PushManager;

import repository.BaseRepository;

import request.RequestCallback;

import token.TokenRepository;

import tokenstore.TokenStore;

public class PushTokenRepository extends BaseRepository<PushApi> implements TokenRepository {
    @Override
    public void bindPushToken(String str, String str2, RequestCallback<Boolean> requestCallback) {
        boolean valid;
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        TokenStore tokenStore = PushManager.getInstance().tokenStore;
        if (tokenStore != null) {
            valid = tokenStore.isValid();
        } else {
            valid = false;
        }
        // A missing token store counts as invalid and ends the call before any request is built.
        if (!valid) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        JsonHelper.putString(jSONObject, "push_token", str2);
        ((PushApi) getService()).bindToken(str, createRequestBody(jSONObject)).g(new CallbackSubscriber<>(requestCallback, new PushItemHandler()));
    }

    public PushTokenRepository() {
        // The base URL is taken from HttpConfig once, at construction.
        super(HttpConfig.baseUrl);
    }

    @Override
    public void unbindAllPushToken(String str, RequestCallback<Boolean> requestCallback) {
        // An empty key returns silently and leaves the callback uncalled; the other repository
        // unbinds all in this case.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ((PushApi) getService()).unbind("HIN " + str, "gcm").g(new CallbackSubscriber<>(requestCallback, new PushItemHandler()));
    }
}
