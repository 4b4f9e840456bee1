/*
 * Wraps the platform WebView so that, once destroy has run, later load and reload calls are
 * silently dropped, getUrl never returns null, and each touch-down is announced on the default
 * EventBus. The destroyed flag, set by destroy and read by every load method, is the state these
 * share.
 */
package com.pridadex.ui.web.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.walletconnect.WebViewTouchEvent;
import de.greenrobot.event.EventBus;

import java.util.Map;

public class MapWebView extends WebView {

    /**
     * Volatile so that a destroy on one thread is seen by load calls on another; the class itself
     * only ever sets it to true.
     */
    public volatile boolean destroyed = false;

    public MapWebView(Context context) {
        super(context);
    }

    public MapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void destroy() {
        // The flag is set in finally, so loads stay blocked even if the superclass destroy throws;
        // such an exception is printed, not rethrown.
        try {
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            destroyed = true;
        }
    }

    @Override
    public String getUrl() {
        final String url = super.getUrl();

        // Null and empty both come back as the empty string.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (destroyed) return;

        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(String url) {
        if (destroyed) return;

        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(String url, Map<String, String> headers) {
        if (destroyed) return;

        super.loadUrl(url, headers);
    }

    @Override
    public final void reload() {
        if (destroyed) return;

        super.reload();
    }

    // 按下时发送触摸事件
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN posts, so one gesture gives one event; every touch still reaches the
        // WebView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new WebViewTouchEvent());
        }

        return super.onTouchEvent(ev);
    }
}
