/*
 * Sends a login verification code to an email account after a captcha finishes. The constructor
 * fixes the account type to "email" and the scene to "login". onResult then packs those with the
 * captcha outcome into a JSON body, posts it through the owner's API service, and reports the
 * parsed result to the listener asynchronously.
 */
package com.walletconnect;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginCaptchaCallback implements CaptchaHelper.Callback2 {
    public final SendCodePresenter owner;
    public final String account;
    public final String accountType;
    public final String scene;
    public final ResponseCallback<Boolean> listener;

    public EmailLoginCaptchaCallback(SendCodePresenter owner, String account, ResponseCallback<Boolean> listener) {
        this.owner = owner;
        this.account = account;
        this.accountType = "email";
        this.scene = "login";
        this.listener = listener;
    }

    @Override
    public final void onResult(String token, String error) {
        ApiService<UserApi> apiService = this.owner.apiService;
        // A null token or error is sent as an empty string, so both captcha keys are always
        // present in the request body.
        String captchaToken = token == null ? "" : token;
        String captchaError = error == null ? "" : error;
        String account = this.account;
        // Kotlin's parameter check throws if a value is null; accountType and scene are set to
        // constants in the constructor, so only account and listener can fail here.
        Intrinsics.checkNotNullParameter(account, "account");
        String accountType = this.accountType;
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        String scene = this.scene;
        Intrinsics.checkNotNullParameter(scene, "scene");
        ResponseCallback<Boolean> listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        JSONObject params = new JSONObject();
        JsonHelper.put(params, "account_id", account);
        JsonHelper.put(params, "account_type", accountType);
        JsonHelper.put(params, "scene", scene);
        JsonHelper.put(params, "captcha_token", captchaToken);
        JsonHelper.put(params, "captcha_error", captchaError);
        JsonHelper.put(params, "captcha_version", "3");
        JsonHelper.put(params, "gsk", CaptchaHelper.Config.getGsk());
        // The call is queued rather than run inline, so onResult returns before the server answers
        // and the listener is invoked later with the parsed Boolean.
        apiService.getService().sendCode(ApiService.postJson(params))
                .enqueue(new CallbackAdapter<>(listener, SuccessParser.PARSER));
    }
}
