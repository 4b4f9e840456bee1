package com.walletconnect;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the HTTP client of the app's repositories. A signed-in user's token goes with every
 * request in the Authorization header ("HIN " + token).
 */
public final class HttpClientFactory extends SharedDbHolder {

    @Override
    public OkHttpClient provideHolder() {
        return new OkHttpClient.Builder()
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
