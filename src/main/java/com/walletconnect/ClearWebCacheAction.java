package com.walletconnect;

import android.view.View;
import android.webkit.WebView;

/**
 * Clears the WebView resource cache of the app (it is shared by all its WebViews).
 */
public final class ClearWebCacheAction implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        WebView webView = new WebView(AppContext.getContext());
        webView.clearCache(true);
        webView.destroy();
    }
}
