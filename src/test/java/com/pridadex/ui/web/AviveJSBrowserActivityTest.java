/*
 * Tests the in-app browser screen and the bridge its web page uses to call the app. The page's
 * calls are made by handing a prompt message to the chrome client the screen installed. The app's
 * answers are read back as the last URL loaded into the WebView. The tests cover the URL and
 * status bar colour a launch produces, closing by url id, saving and reading the user, both
 * outcomes of a back press, and recreation. There is no server rule here, so setup prepares the
 * app context, MMKV storage and user settings itself.
 */
package com.pridadex.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.mmkv.MMKV;
import com.walletconnect.AppContext;
import com.walletconnect.AppSettings2;
import com.walletconnect.LocaleManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AviveJSBrowserActivityTest {

    /**
     * The URL already has a query, so parameters the app adds follow with an ampersand.
     */
    private static final String URL = "https://m.service.example/terms?lang=en";

    @Before
    public void appStart() {
        AppContext.context = RuntimeEnvironment.getApplication();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppSettings2.instance = new AppSettings2();
    }

    private static ActivityController<AviveJSBrowserActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AviveJSBrowserActivity.class);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(AviveJSBrowserActivity.class, intent).setup();
    }

    /** What the page's NDB bridge does: a prompt "ndb://<bridge>:<callback id>/<method>?<json>". */
    private static void callFromPage(WebView webView, String method, int callbackId, JSONObject args) {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onJsPrompt(webView, URL, "ndb://browser:" + callbackId + "/" + method + "?" + args, "",
                new JsPromptResult(result -> { }));
        // Idling runs what the bridge posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchLoadsTheUrlWithTheAppsParamsAndItsUrlId() {
        // Korean is chosen so the added ui_lang parameter can be checked; the finally block clears
        // the choice again.
        LocaleManager.getInstance().setLanguage("ko");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AviveJSBrowserActivity.class);
        intent.putExtra("url", URL);
        // started, not yet resumed: resuming tells the page so, which is a load of its own
        try (ActivityController<AviveJSBrowserActivity> controller =
                     Robolectric.buildActivity(AviveJSBrowserActivity.class, intent).create().start()) {
            AviveJSFragment fragment = (AviveJSFragment) controller.get().fragment;
            // The url id is the hash code of the URL exactly as given in the extra.
            assertEquals(URL.hashCode(), fragment.urlId);
            String loaded = shadowOf(fragment.webView).getLastLoadedUrl();
            // After the given URL come ui_lang and a vcode whose value is not checked, and the url
            // id ends the loaded address.
            assertTrue(loaded, loaded.startsWith(URL + "&ui_lang=ko&vcode=") && loaded.endsWith("&url_id=" + URL.hashCode()));
            assertEquals(Color.WHITE, controller.get().getWindow().getStatusBarColor());
        } finally {
            LocaleManager.instance = null;
        }
        // The same intent is reused with a URL asking for full window mode, which turns the status
        // bar transparent instead of white.
        intent.putExtra("url", "https://m.service.example/quiz?full_window_mode=1");
        try (ActivityController<AviveJSBrowserActivity> controller =
                     Robolectric.buildActivity(AviveJSBrowserActivity.class, intent).setup()) {
            assertEquals(Color.TRANSPARENT, controller.get().getWindow().getStatusBarColor());
        }
    }

    @Test
    public void closeWebViewClosesOnlyThePageWithThatUrlId() throws Exception {
        try (ActivityController<AviveJSBrowserActivity> controller = open(URL)) {
            WebView webView = controller.get().fragment.webView;
            // An id one off the screen's own does not match, so the screen stays open.
            callFromPage(webView, "closeWebView", 3, new JSONObject().put("url_id", URL.hashCode() + 1));
            assertFalse(controller.get().isFinishing());
            callFromPage(webView, "closeWebView", 4, new JSONObject().put("url_id", URL.hashCode()));
            assertTrue(controller.get().isFinishing());
        }
    }

    @Test
    public void pageSavesTheUserAndReadsItBack() throws Exception {
        try (ActivityController<AviveJSBrowserActivity> controller = open(URL)) {
            WebView webView = controller.get().fragment.webView;
            JSONObject user = new JSONObject().put("id", "42").put("name", "Ann").put("avatar", "a.png")
                    .put("account_type", "email");
            callFromPage(webView, "saveUser", 5, new JSONObject().put("token", "tk-1").put("user", user));
            assertEquals("tk-1", AppSettings2.instance.getCurrentUser().token);

            callFromPage(webView, "getUserInfo", 9, new JSONObject());
            String answer = shadowOf(webView).getLastLoadedUrl();
            // The answer is a javascript URL calling NDB.onFinish with the request's callback id,
            // here 9, followed by the result JSON.
            String prefix = "javascript:NDB.onFinish('9', ";
            assertTrue(answer, answer.startsWith(prefix));
            // Cutting the prefix and the two closing characters leaves the JSON. Its keys differ
            // from the saved ones: id becomes userId, name becomes userName and account_type
            // becomes accountType.
            JSONObject result = new JSONObject(answer.substring(prefix.length(), answer.length() - 2)).getJSONObject("result");
            assertEquals("42", result.getString("userId"));
            assertEquals("Ann", result.getString("userName"));
            assertEquals("a.png", result.getString("avatar"));
            assertEquals("email", result.getString("accountType"));
        }
    }

    @Test
    public void backConfirmedByThePageStaysOnTheScreen() {
        try (ActivityController<AviveJSBrowserActivity> controller = open(URL)) {
            AviveJSBrowserActivity activity = controller.get();
            activity.onBackPressed();
            // The page's backEnsure call, made within 150 ms of the back press, keeps the screen
            // open.
            callFromPage(activity.fragment.webView, "backEnsure", 2, new JSONObject());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void aRecreatedScreenKeepsOnePageWithItsUrl() {
        try (ActivityController<AviveJSBrowserActivity> controller = open(URL)) {
            controller.recreate();
            AviveJSBrowserActivity activity = controller.get();
            // Recreation restores the fragment rather than adding a second one, and its url still
            // starts with the given URL.
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
            assertTrue(activity.fragment.url, activity.fragment.url.startsWith(URL));
        }
    }

    @Test
    public void backWithoutThePagesConfirmationLeavesTheScreen() {
        try (ActivityController<AviveJSBrowserActivity> controller = open(URL)) {
            AviveJSBrowserActivity activity = controller.get();
            activity.onBackPressed();
            // A back press first asks the page through this call and does not close the screen
            // yet.
            assertEquals("javascript:try{ NDB.onAndroidGoBack(); }catch(e){}", shadowOf(activity.fragment.webView).getLastLoadedUrl());
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
            // With no answer from the page within 150 ms, the screen closes by itself.
            assertTrue(activity.isFinishing());
        }
    }
}
