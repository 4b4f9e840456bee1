/*
 * Fragment that shows a page in a WebView supplied by a JSWebViewController, with a progress bar
 * and a loading animation. When the view is created, initViews finds the indicators, has the
 * controller set up the WebView with webViewCallback, adds the WebView to the content layout and
 * loads targetUrl, which the host must set first. The callback drives showLoading2, updateProgress
 * and hideLoading as the page starts, advances and finishes. Resume, stop and back presses are
 * forwarded to the controller's bridge. onDestroyView clears the callback, detaches both bridges,
 * and removes and destroys the WebView.
 */
package com.brivotec.jsbridge;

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

import bridgecore.BridgeHolder;
import bridgecore.DetachableBridge;

import browser.Layouts;
import browser.ViewIds;

import com.brivotec.animation.player.AnimationPlayerView;
import com.brivotec.jsbridge.support.BaseBridge;
import com.brivotec.jsbridge.support.BrowserBridge;

import webcontroller.JSWebViewController;
import webcontroller.PageCallbackHolder;
import webcontroller.WebPageCallback;

import appcontext.ContextHolder;

import loadinganim.LoadingAnimator;
import loadinganim.ShowLoadingTask;

public class JSBrowserFragment extends Fragment {
    public WebView webView;
    public JSWebViewController jsWebViewController;
    public BrowserBridge bridge;
    /**
     * Must be set before onCreateView, because initViews loads it straight away.
     */
    public String targetUrl;
    public ProgressBar progressBar;
    public LoadingAnimator loadingAnimator;

    public void setTargetUrl(String url) {
        this.targetUrl = url;
    }

    /**
     * Lets a caller supply a controller before the view exists. Otherwise initController creates
     * one.
     */
    public void setJSWebViewController(JSWebViewController controller) {
        this.jsWebViewController = controller;
    }

    /**
     * A controller is created only when none was supplied, but init runs every time the view is
     * created. The webView and bridge fields are valid only after that call.
     */
    public void initController() {
        if (jsWebViewController == null) {
            jsWebViewController = createController();
        }
        // The controller receives the host activity and this fragment's page callback.
        jsWebViewController.init(getActivity(), webViewCallback);
        webView = jsWebViewController.webView;
        bridge = jsWebViewController.bridge;
    }

    @NonNull
    public JSWebViewController createController() {
        return new JSWebViewController();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.layout_js_browser, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JSWebViewController controller = jsWebViewController;
        if (controller != null) {
            // The page callback is cleared and both bridges are detached before the WebView itself
            // is torn down.
            PageCallbackHolder callbackHolder = controller.callbackHolder;
            if (callbackHolder != null) {
                callbackHolder.callback = null;
            }
            BridgeHolder bridgeHolder = controller.bridgeHolder;
            if (bridgeHolder != null) {
                DetachableBridge heldBridge = bridgeHolder.bridge;
                if (heldBridge != null) {
                    heldBridge.detach();
                }
            }
            BaseBridge controllerBridge = controller.bridge;
            if (controllerBridge != null) {
                controllerBridge.detach();
            }
            View controllerView = controller.webView;
            if (controllerView != null) {
                // The WebView is removed from whichever ViewGroup holds it before destroy is
                // called.
                if (controllerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) controller.webView.getParent()).removeView(controller.webView);
                }
                MutableContextWrapper contextWrapper = controller.contextWrapper;
                if (contextWrapper != null) {
                    // The controller's context wrapper is rebased onto the application context
                    // before the WebView is destroyed.
                    contextWrapper.setBaseContext(ContextHolder.getAppContext());
                }
                controller.webView.destroy();
            }
        }
        // Only the fragment's own reference is cleared. The controller keeps its destroyed webView
        // until init runs again.
        webView = null;
    }

    /**
     * Returns true when it moved back in the WebView history. It returns false when there is no
     * view or no history, which leaves the back press to the caller.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The hosting activity calls this from its guarded onBackPressed.
     */
    public void backPressed() {
        if (bridge != null) {
            bridge.backPressed();
        }
    }

    public void initViews(View rootView) {
        progressBar = rootView.findViewById(ViewIds.loading_progressbar);
        loadingAnimator = new LoadingAnimator(rootView);
        this.targetUrl = targetUrl;
        initController();
        FrameLayout contentLayout = rootView.findViewById(ViewIds.content_layout);
        // The WebView is added in code rather than inflated, filling the content layout in both
        // directions.
        contentLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(targetUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bridge != null) {
            bridge.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bridge != null) {
            bridge.onStop();
        }
    }


    /**
     * Traced examples: 10 keeps the bar visible; 50 stops the animation and leaves the bar's
     * visibility unchanged; 100 hides the bar.
     */
    public final void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            if (progress >= 30 && progress < 95) {
                // stop the loading animation but keep the progress bar shown
                if (loadingAnimator != null) {
                    // The scheduler is static, so removing its callbacks also cancels a delayed
                    // ShowLoadingTask posted by showLoading2.
                    LoadingAnimator.DelayHandler scheduler = LoadingAnimator.scheduler;
                    scheduler.handler.removeCallbacksAndMessages(null);
                    AnimationPlayerView playerView = loadingAnimator.playerView;
                    if (playerView != null) {
                        playerView.setVisibility(android.view.View.GONE);
                    }
                    if (playerView != null) {
                        playerView.stop();
                    }
                }
            } else {
                // Below 30 the bar stays visible, and from 95 upward it is hidden.
                progressBar.setVisibility(progress < 95 ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }

    /**
     * Hides both indicators and removes any pending ShowLoadingTask before it runs, which covers a
     * page that finishes within 500 ms.
     */
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(android.view.View.GONE);
        }
        if (loadingAnimator != null) {
            LoadingAnimator.DelayHandler scheduler = LoadingAnimator.scheduler;
            scheduler.handler.removeCallbacksAndMessages(null);
            AnimationPlayerView playerView = loadingAnimator.playerView;
            if (playerView != null) {
                playerView.setVisibility(android.view.View.GONE);
            }
            if (playerView != null) {
                playerView.stop();
            }
        }
    }

    /**
     * Shows the progress bar at once but delays the animation task by 500 ms, so updateProgress or
     * hideLoading can cancel it for quick loads.
     */
    public final void showLoading2() {
        if (progressBar != null) {
            progressBar.setVisibility(android.view.View.VISIBLE);
        }
        if (loadingAnimator != null) {
            LoadingAnimator.DelayHandler scheduler = LoadingAnimator.scheduler;
            scheduler.handler.postDelayed(new ShowLoadingTask(scheduler, loadingAnimator), 500L);
        }
    }

    /**
     * Created with the fragment and passed to the controller in initController. Page start,
     * progress and finish map onto the loading helpers; the reset and resource events are ignored.
     */
    public final WebPageCallback webViewCallback = new WebPageCallback() {
        @Override
        public final void onPageStarted() {
            showLoading2();
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public final void onPageReset() {

        }

        @Override
        public final void onResourceResponse(WebResourceResponse response) {

        }
    };
}
