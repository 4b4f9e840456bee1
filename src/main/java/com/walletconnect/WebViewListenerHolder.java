/*
 * Each page event first runs the base client's handling and then goes to the screen's listener.
 * While listener is null the forward is skipped, so events that arrive after the screen clears it
 * are dropped instead of throwing.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The default page client of a WebViewHolder: it forwards page events to listener, which the
 * screen clears (sets to null) when its view goes away.
 */
public class WebViewListenerHolder extends BaseWebViewClient {
    /**
     * Public and mutable so the owner can detach it at any time; every callback reads it again
     * when the event fires.
     */
    public WebViewListener listener;

    public WebViewListenerHolder(Context context, WebViewListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The base handling above has already run, so clearing the listener stops only the
        // screen's notification.
        if (listener != null) {
            listener.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    /**
     * This is the four-argument error callback; the listener learns that an error happened but
     * gets no code, description or URL.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (listener != null) {
            // Only the HTTP error response reaches the listener; the view and the failing request
            // are not passed on.
            listener.onReceivedHttpError(errorResponse);
        }
    }
}
