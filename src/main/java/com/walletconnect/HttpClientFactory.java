package com.walletconnect;

import android.text.TextUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the HTTP client of the app's repositories. A signed-in user's token goes with every
 * request in the Authorization header ("HIN " + token). The system's proxy is bypassed unless the
 * debug dialog's proxy switch ("IS_PROXY_ENABLE") is on.
 */
public final class HttpClientFactory extends SharedDbHolder {

    @Override
    public OkHttpClient provideHolder() {
        return new OkHttpClient.Builder()
                .proxy(DebugPrefs.mmkv.getBoolean("IS_PROXY_ENABLE", false) ? null : Proxy.NO_PROXY)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = AppSettings2.instance.getCurrentUser().token;
                    if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "HIN " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }
}
