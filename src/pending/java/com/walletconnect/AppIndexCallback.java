/*
 * Handles completion of a Facebook graph request by logging a fixed "App index sent" message under
 * the APP_EVENTS category.
 */
package com.walletconnect;

import com.facebook.GraphRequest;

public final class AppIndexCallback implements GraphRequest.Callback {

    public final static AppIndexCallback INSTANCE = new AppIndexCallback();

    @Override
    public final void onCompleted(zs1 response) {
        t62.f(response, "it");
        zq2.a.a(hr2.APP_EVENTS, wh5.a(), "App index sent to FB!");
    }
}
