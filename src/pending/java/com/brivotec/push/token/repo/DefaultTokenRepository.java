/*
 * Token repository backed by TokenApi. bindPushToken posts {"push_token": second argument} keyed
 * by the first argument, but only when both strings are non-empty and PushManager's token store
 * exists and is valid. In every other case it returns without calling the callback.
 * unbindAllPushToken always sends a request, and results reach the callback through a
 * CallbackSubscriber on SchedulerProvider.io.
 */
package com.brivotec.push.token.repo;

import android.text.TextUtils;

import callback.CallbackSubscriber;

import json.JsonHelper;

import org.json.JSONObject;

import pushcore.PushManager;

import repository.BaseRepository;

import request.RequestCallback;

import token.TokenApi;
import token.TokenRepository;

import tokenstore.TokenStore;

import util.SchedulerProvider;

public class DefaultTokenRepository extends BaseRepository<TokenApi> implements TokenRepository {
    public DefaultTokenRepository() {
        // The base URL is read from PushManager once, when the repository is constructed.
        super(PushManager.getInstance().tokenBaseUrl);
    }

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
        // A missing or invalid token store skips the request, so the caller's callback is never
        // called.
        if (valid) {
            JSONObject jSONObject = new JSONObject();
            JsonHelper.putString(jSONObject, "push_token", str2);
            ((TokenApi) getService()).bindToken(str, createRequestBody(jSONObject)).g(new CallbackSubscriber<>(requestCallback, SchedulerProvider.io));
        }
    }

    /**
     * With an empty key the request is unbindAll("all"). With key "abc" it is unbind("HIN abc",
     * "all").
     */
    @Override
    public void unbindAllPushToken(String str, RequestCallback<Boolean> requestCallback) {
        (TextUtils.isEmpty(str)
                ? ((TokenApi) getService()).unbindAll("all")
                : ((TokenApi) getService()).unbind("HIN " + str, "all"))
                .g(new CallbackSubscriber<>(requestCallback, SchedulerProvider.io));
    }
}
