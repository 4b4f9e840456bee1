package com.walletconnect;

import org.json.JSONObject;

public final class EmailLoginCaptchaCallback implements CaptchaHelper.Callback2 {
    public final LoginModel owner;
    public final String account;
    public final String accountType;
    public final String scene;
    public final CodeRequestListener listener;

    /**
     * Account type and scene are fixed to "email" and "login" for every request this callback
     * sends.
     */
    public EmailLoginCaptchaCallback(LoginModel owner, String account, CodeRequestListener listener) {
        this.owner = owner;
        this.account = account;
        this.accountType = "email";
        this.scene = "login";
        this.listener = listener;
    }

    @Override
    public final void onResult(String token, String error) {
        ApiService apiService = this.owner.apiService;
        // A null token or error is replaced by an empty string, so neither value put below is
        // null.
        String captchaToken = token == null ? "" : token;
        String captchaError = error == null ? "" : error;
        String account = this.account;
        t62.f(account, "account");
        String accountType = this.accountType;
        t62.f(accountType, "accountType");
        String scene = this.scene;
        t62.f(scene, "scene");
        CodeRequestListener listener = this.listener;
        t62.f(listener, "listener");
        JSONObject params = new JSONObject();
        JsonUtils.put(params, "account_id", account);
        JsonUtils.put(params, "account_type", accountType);
        JsonUtils.put(params, "scene", scene);
        JsonUtils.put(params, "captcha_token", captchaToken);
        JsonUtils.put(params, "captcha_error", captchaError);
        // Captcha version "3" and the gsk value are added to every request, whatever the captcha
        // result.
        JsonUtils.put(params, "captcha_version", "3");
        JsonUtils.put(params, "gsk", CaptchaHelper.Config.getGsk());
        ((Api) apiService.getService()).sendCode(ApiService.postJson(params))
                .enqueue(new CallbackAdapter<>(listener, ResponseConverters.DEFAULT));
    }
}
