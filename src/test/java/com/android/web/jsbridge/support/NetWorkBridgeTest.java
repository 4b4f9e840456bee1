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

import com.pridadex.ui.main.TabsTestSupport;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class NetWorkBridgeTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** The page asks the bridge for a REST call and waits for NDB.onFinish with its callback id. */
    private static JSONObject pageRequest(WebView webView, int callbackId, String method, JSONObject args) throws Exception {
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://m.service.example/",
                "ndb://browser:" + callbackId + "/" + method + "?" + args, "", new JsPromptResult(result -> { }));
        String prefix = "javascript:NDB.onFinish('" + callbackId + "', ";
        // The answer may arrive later, so this polls until the last loaded URL starts with this
        // call's prefix. String.valueOf turns a null URL into text, so the check cannot throw.
        StandInRule.await(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith(prefix));
        String answer = shadowOf(webView).getLastLoadedUrl();
        // Cuts off the prefix and the final two characters that close the call, leaving the JSON
        // object the bridge passed.
        return new JSONObject(answer.substring(prefix.length(), answer.length() - 2));
    }

    private static ActivityController<JSBrowserActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSBrowserActivity.class);
        intent.putExtra(JSBrowserActivity.URL_KEY, "https://m.service.example/");
        return Robolectric.buildActivity(JSBrowserActivity.class, intent).setup();
    }

    @Test
    public void pageRequestsGoThroughTheAppsClientAndErrorsComeBackAsCodes() throws Exception {
        // try-with-resources closes the ActivityController, tearing the activity down at the end
        // of each test.
        try (ActivityController<JSBrowserActivity> controller = open()) {
            WebView webView = controller.get().fragment.webView;

            JSONObject banners = pageRequest(webView, 6, "get", new JSONObject().put("url", "/v1/mint/banner/splash/"));
            assertEquals(0, banners.getInt("code"));
            assertTrue(banners.getJSONObject("data").has("list"));

            JSONObject refused = pageRequest(webView, 7, "get", new JSONObject().put("url", "/v1/user/info/"));
            // A failed call comes back with err_code and err_msg instead of code and data. It is
            // 401 here because this test signs no one in.
            assertEquals(401, refused.getInt("err_code"));
            assertEquals("login required", refused.getString("err_msg"));
        }
    }

    @Test
    public void pagePostsPutsAndDeletesOnTheServer() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        // substring(1) drops the first character of the id openTeam returns before it is placed
        // between the team path and the trailing slash.
        String team = "/v1/mint/force_stone/team/" + tabs.openTeam(ann, tabs.addStone(ann, "ruby", 5, 1), 3).substring(1) + "/";
        try (ActivityController<JSBrowserActivity> controller = open()) {
            WebView webView = controller.get().fragment.webView;

            JSONObject posted = pageRequest(webView, 1, "post", new JSONObject().put("url", "/v1/user/info/")
                    .put("params", new JSONObject().put("name", "Cy")));
            assertEquals("Cy", posted.getJSONObject("data").getString("name"));
            // ann.name changing shows the post reached the account record itself, not just the
            // reply.
            assertEquals("Cy", ann.name);

            JSONObject put = pageRequest(webView, 2, "put", new JSONObject().put("url", "/v1/mint/twitter/")
                    .put("params", new JSONObject().put("twitter_username", "cy").put("followed_twitter_id", "42")));
            assertEquals(0, put.getInt("code"));

            assertEquals(0, pageRequest(webView, 3, "delete", new JSONObject().put("url", team)).getInt("code"));
            // the team is closed now: deleting it again is refused
            assertTrue(pageRequest(webView, 4, "delete", new JSONObject().put("url", team)).has("err_code"));
        }
    }
}
