/*
 * Creates a WebView through a WebViewHolder, adds it to the layout's content container and loads
 * the url after passing it through resolveUrl. Page events arrive via the listener and drive a
 * progress bar and a loading animation that is posted 500 ms after a page starts and cancelled as
 * progress or completion comes in. onResume and onStop are forwarded to the holder's bridge, and
 * onDestroyView detaches the listener and bridges, unhooks the WebView from its parent and the
 * activity context, then destroys it.
 */
package com.android.web.jsbridge;

import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.animation.player.AnimationPlayerView;
import com.android.web.jsbridge.support.BaseBridge;
import com.android.web.jsbridge.support.BrowserBridge;
import com.walletconnect.AppContext;
import com.walletconnect.JsBrowserLayouts;
import com.walletconnect.WebViewBridge;
import com.walletconnect.JsBridgeChromeClient;
import com.walletconnect.LoadingAnimator;
import com.walletconnect.HideLoadingTask;
import com.walletconnect.WebViewListenerHolder;
import com.walletconnect.JsBrowserIds;
import com.walletconnect.WebViewHolder;
import com.walletconnect.WebViewListener;

public class JSBrowserFragment extends Fragment {

    /**
     * 网页加载进度条
     */
    public ProgressBar progressBar;

    /**
     * 网页加载动画
     */
    public LoadingAnimator loadingAnimator;

    /**
     * 网页
     */
    public WebView webView;

    /**
     * Created on the first initWebView through createWebViewHolder and kept after that; it
     * supplies webView and bridge.
     */
    public WebViewHolder webViewHolder;

    /**
     * 将WebView的回调通知给Fragment组件
     */
    public final WebViewListener listener = new WebViewListener() {
        @Override
        public final void onReceivedError() {
        }

        // Calls showLoading3 directly, not the overridable onPageStarted() hook; onPageFinished
        // below likewise calls hideLoading directly.
        @Override
        public final void onPageStarted() {
            showLoading3();
        }

        @Override
        public final void onReceivedHttpError(WebResourceResponse webResourceResponse) {

        }

        @Override
        public final void onProgressChanged(WebView webView, int newProgress) {
            updateProgress(newProgress);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            hideLoading();
        }
    };

    /**
     * Set by the host activity before the view is created, then replaced in setupViews by
     * resolveUrl's result.
     */
    public String url;

    public BrowserBridge bridge;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // WebView为动态创建，布局加载后再将其加入容器

        // 1. 加载基础布局
        View rootView = inflater.inflate(JsBrowserLayouts.layout_js_browser, container, false);
        setupViews(rootView);
        return rootView;
    }

    // 隐藏加载进度条和加载动画
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (loadingAnimator != null) {
            // scheduler is a static field, so clearing its handler cancels every pending task
            // posted to it, not only this fragment's.
            LoadingAnimator.DelayScheduler scheduler = LoadingAnimator.scheduler;
            scheduler.handler.removeCallbacksAndMessages(null);
            AnimationPlayerView animationView = loadingAnimator.animationView;
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
            if (animationView != null) {
                animationView.stopPlayback();
            }
        }
    }

    /**
     * Hooks for subclasses that follow the page themselves (MapBrowserFragment): a page load
     * started, a page finished.
     */
    public void onPageStarted() {
        showLoading3();
    }

    public void onPageFinished() {
        hideLoading();
    }

    public final void showLoading3() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (loadingAnimator != null) {
            // 延迟500毫秒执行加载动画任务
            LoadingAnimator.DelayScheduler scheduler = LoadingAnimator.scheduler;
            // If progress reaches 30 to 94 or the page finishes within 500 ms, the handler is
            // cleared first and this task never runs.
            scheduler.handler.postDelayed(new HideLoadingTask(scheduler, loadingAnimator), 500L);
        }
    }

    /**
     * Works only when progressBar exists. Traced: 20 keeps the bar visible; 50 cancels and hides
     * the animation but leaves the bar's visibility as it was; 95 or 100 hides the bar without
     * touching the animation, which hideLoading handles on page finish.
     */
    public final void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);

            // 进度在30到95之间时，只隐藏动画
            if (progress >= 30 && progress < 95) {
                if (loadingAnimator != null) {
                    LoadingAnimator.DelayScheduler scheduler = LoadingAnimator.scheduler;
                    scheduler.handler.removeCallbacksAndMessages(null);
                    AnimationPlayerView animationView = loadingAnimator.animationView;
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                    if (animationView != null) {
                        animationView.stopPlayback();
                    }
                }
                return;
            }

            // 进度达到95时隐藏进度条
            if (progress >= 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bridge gets lifecycle calls only once initWebView has set it.
        if (bridge != null) {
            bridge.onResume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (bridge != null) {
            bridge.onStop();
        }
    }

    /**
     * 如有需要，子类可对地址进行特殊处理
     */
    public String resolveUrl(String string) {
        // Identity by default; it runs on every view creation, before the WebView is built.
        return string;
    }

    @NonNull
    public WebViewHolder createWebViewHolder() {
        // Override to supply a customised holder; called only while webViewHolder is null.
        return new WebViewHolder();
    }

    public void setupViews(View rootView) {
        progressBar = rootView.findViewById(JsBrowserIds.loading_progressbar);
        loadingAnimator = new LoadingAnimator(rootView);

        // Order matters: initWebView must run before addView and loadUrl, since webView is null
        // until the holder supplies it.
        url = resolveUrl(url);
        initWebView();

        // 将WebView动态加入容器控件
        FrameLayout contentLayout = rootView.findViewById(JsBrowserIds.content_layout);
        contentLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // 加载网站
        webView.loadUrl(url);
    }

    /**
     * attach receives the current activity and this fragment's listener; webView and bridge are
     * then read back from the holder, so both are valid only after this call.
     */
    public void initWebView() {
        if (webViewHolder == null) {
            webViewHolder = createWebViewHolder();
        }
        // 关联桥接，和回调
        webViewHolder.attach(getActivity(), listener);
        webView = webViewHolder.webView;
        bridge = webViewHolder.bridge;
    }

    // [生命周期]1. 终止并销毁资源
    @Override
    public void onDestroyView() {
        // Teardown order: the listener is cleared so page callbacks stop reaching this fragment,
        // the chrome client's bridge and the holder's bridge are detached, and the WebView is
        // removed from its parent before destroy.
        super.onDestroyView();
        // 处理WebView、WebBridge等内存相关问题
        WebViewHolder holder = webViewHolder;
        if (holder != null) {
            WebViewListenerHolder listenerHolder = holder.listenerHolder;
            if (listenerHolder != null) {
                listenerHolder.listener = null;
            }
            JsBridgeChromeClient chromeClient = holder.chromeClient;
            if (chromeClient != null) {
                WebViewBridge webViewBridge = chromeClient.fragment;
                if (webViewBridge != null) {
                    webViewBridge.detach();
                }
            }
            BaseBridge holderBridge = holder.bridge;
            if (holderBridge != null) {
                holderBridge.detach();
            }
            View holderWebView = holder.webView;
            if (holderWebView != null) {
                if (holderWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.webView.getParent()).removeView(holder.webView);
                }
                MutableContextWrapper contextWrapper = holder.contextWrapper;
                if (contextWrapper != null) {
                    // Repointing the wrapper at the application context keeps the WebView from
                    // referencing the finishing activity.
                    contextWrapper.setBaseContext(AppContext.getContext());
                }
                holder.webView.destroy();
            }
        }
        // WebView销毁，相关资源清理
        webView = null;
    }
}
