package com.walletconnect;

import android.webkit.WebView;

import com.android.web.jsbridge.JSBrowserActivity;
import com.android.web.jsbridge.JSBrowserFragment;

/**
 * Runs 100 ms after a back press that the page did not confirm (backEnsure): the page did not
 * handle it, so the browser goes back itself, a page in its history or out of the screen.
 */
public final class ResetBackStateTask implements Runnable {
    public final JSBrowserActivity activity;

    public ResetBackStateTask(JSBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressState = 0;
        JSBrowserFragment fragment = activity.fragment;
        WebView webView = fragment != null ? fragment.webView : null;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
