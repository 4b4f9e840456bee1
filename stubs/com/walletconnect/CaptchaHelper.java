/*
 * Stand-in for the captcha check the app runs before a sign-in code is mailed (captcha version 3,
 * Google's service, which can't be reached here). verify() answers at once with no token and no
 * error; the request then goes out with empty captcha_token and captcha_error, and the server
 * decides. Config.getGsk() gives the site key this build holds: none.
 */
package com.walletconnect;

import android.content.Context;

public final class CaptchaHelper {

    public interface Callback2 {
        void onResult(String token, String error);
    }

    public static final class Config {
        public static String getGsk() {
            return "";
        }
    }

    public static void verify(Context context, Callback2 callback) {
        callback.onResult(null, null);
    }
}
