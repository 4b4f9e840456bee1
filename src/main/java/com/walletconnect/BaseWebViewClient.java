package com.walletconnect;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * The WebViewClient the holders' clients build on; it keeps the context it was made for.
 */
public class BaseWebViewClient extends WebViewClient {
    public final Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }
}
