package com.android.web.jsbridge.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.android.web.jsbridge.JSBrowserActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class NetWorkBridgeTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** The page asks the bridge for a REST call and waits for NDB.onFinish with its callback id. */
    private static JSONObject pageRequest(WebView webView, int callbackId, String method, JSONObject args) throws Exception {
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://m.service.example/",
                "ndb://browser:" + callbackId + "/" + method + "?" + args, "", new JsPromptResult(result -> { }));
        String prefix = "javascript:NDB.onFinish('" + callbackId + "', ";
        StandInRule.await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith(prefix));
        String answer = shadowOf(webView).getLastLoadedUrl();
        return new JSONObject(answer.substring(prefix.length(), answer.length() - 2));
    }

    @Test
    public void pageRequestsGoThroughTheAppsClientAndErrorsComeBackAsCodes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSBrowserActivity.class);
        intent.putExtra(JSBrowserActivity.URL_KEY, "https://m.service.example/");
        try (ActivityController<JSBrowserActivity> controller =
                     Robolectric.buildActivity(JSBrowserActivity.class, intent).setup()) {
            WebView webView = controller.get().fragment.webView;

            JSONObject banners = pageRequest(webView, 6, "get", new JSONObject().put("url", "/v1/mint/banner/splash/"));
            assertEquals(0, banners.getInt("code"));
            assertTrue(banners.getJSONObject("data").has("list"));

            JSONObject refused = pageRequest(webView, 7, "get", new JSONObject().put("url", "/v1/user/info/"));
            assertEquals(401, refused.getInt("err_code"));
            assertEquals("login required", refused.getString("err_msg"));
        }
    }
}
