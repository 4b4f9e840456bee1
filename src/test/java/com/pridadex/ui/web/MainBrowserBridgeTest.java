package com.pridadex.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.me.OtherProfileActivity;
import com.pridadex.ui.setting.SettingActivity;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.DebugPrefs;
import com.walletconnect.EventTracker;
import com.walletconnect.LoadingDialog2;
import com.walletconnect.LocaleManager;
import com.walletconnect.PushManager;
import com.walletconnect.PushSdkConfig;
import com.walletconnect.PushTokenRegistrar;
import com.walletconnect.TokenProvider;
import com.walletconnect.HiddenWebViewClosedEvent;
import com.walletconnect.WebLoadCompleteEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stub.backend.Accounts;
import stub.backend.PushRoutes;
import stub.backend.StandInRule;

/** MainBrowserBridge ("browser") and what it inherits, called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class MainBrowserBridgeTest {

    /**
     * Given to the activity as its url extra and passed as the page URL of each prompt, so every
     * call appears to come from this page.
     */
    private static final String URL = "https://m.service.example/event";

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AviveJSBrowserActivity> controller;
    private AviveJSBrowserActivity browser;
    private WebView page;
    /**
     * JUnit builds a new test instance for each test, so this list starts empty and index 0 is the
     * first event that test caused.
     */
    private final List<Object> posted = new ArrayList<>();

    /** Receives what the bridge posts on the app's event bus. */
    public final class Events {
        /**
         * EventBus delivers to public methods named onEvent, chosen by parameter type, so each
         * method here records only its own event class.
         */
        public void onEvent(HiddenWebViewClosedEvent event) {
            posted.add(event);
        }

        public void onEvent(WebLoadCompleteEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void openThePage() {
        // setup() carries the activity through create, start and resume, so the fragment's WebView
        // exists when it is read two lines down.
        controller = Robolectric.buildActivity(AviveJSBrowserActivity.class,
                new Intent(app, AviveJSBrowserActivity.class).putExtra("url", URL)).setup();
        browser = controller.get();
        page = browser.fragment.webView;
        // Registered after the activity is up, so events posted while it starts are not recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void close() {
        // The default bus outlives the test, so leaving the receiver registered would keep filling
        // a finished test's list.
        EventBus.getDefault().unregister(events);
        controller.close();
        // Clearing the static instance keeps a language set by changeLang from carrying into the
        // next test.
        LocaleManager.instance = null;
    }

    /** What the page's NDB bridge does: a prompt "ndb://browser:<callback id>/<method>?<json>". */
    private void call(String method, int callbackId, JSONObject args) {
        shadowOf(page).getWebChromeClient().onJsPrompt(page, URL,
                "ndb://browser:" + callbackId + "/" + method + "?" + args, "", new JsPromptResult(result -> { }));
        // Idling runs what the bridge posted to the main thread, so toasts, dialogs and started
        // intents are visible once call returns; answers made elsewhere are polled for in answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer the page gets for that callback id (NDB.onFinish), waited for. */
    private JSONObject answer(int callbackId) throws Exception {
        // The answer arrives as a javascript URL loaded into the page; matching this id's prefix
        // keeps an earlier call's answer from being taken for this one.
        String prefix = "javascript:NDB.onFinish('" + callbackId + "', ";
        StandInRule.await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(prefix));
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The JSON is what lies between the prefix and the last two characters, which close the
        // call.
        return new JSONObject(loaded.substring(prefix.length(), loaded.length() - 2));
    }

    private Intent started() {
        // Removes and returns the oldest recorded activity start, so repeated calls in one test
        // read intents in the order the bridge started them.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenshotIsAnsweredAndAnImageIsSavedToTheGallery() throws Exception {
        // Robolectric's WebView cannot be sized (a device's fills its container), so the shot
        // of it is empty: the page still gets its answer.
        JSONObject area = new JSONObject().put("x", 0).put("y", 0).put("w", 20).put("h", 10).put("r", 1);
        call("takeScreenShot", 1, new JSONObject().put("image_coordinate", area));
        assertTrue(answer(1).getJSONObject("result").has("filePath"));

        // The shadow application holds these media permissions as granted for the rest of the
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        File image = new File(app.getCacheDir(), "badge.jpg");
        assertTrue(image.createNewFile());
        call("saveImageToGallery", 2, new JSONObject().put("path", image.getPath()));
        // Waiting for the answer makes sure the save has finished before the content resolver's
        // inserts are read.
        answer(2);
        // The first recorded insert carries the source file's name as its display name.
        assertEquals("badge.jpg", shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void sharesGoToTwitterOrTheSystemsChooser() throws Exception {
        File image = new File(app.getCacheDir(), "shot.jpg");
        assertTrue(image.createNewFile());
        call("shareToTwitter", 3, new JSONObject().put("path", image.getPath()).put("content", "my airdrop"));
        Intent twitter = started();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals("my airdrop", twitter.getStringExtra(Intent.EXTRA_TEXT));
        // The answer is read after started(): the intent is already recorded once call has idled
        // the looper, while the answer may arrive later.
        answer(3);

        call("shareText", 4, new JSONObject().put("shareText", "join me"));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps the real share intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        assertEquals("join me", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        answer(4);
    }

    @Test
    public void aMediaShareWithTextButNoImageGoesToTheChooser() throws Exception {
        // No path is given, so there is no image, and the text goes to the chooser just as with
        // shareText.
        call("shareMediaText", 29, new JSONObject().put("shareText", "join me"));
        Intent chooser = started();
        assertEquals("join me", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void smallRequestsChangeTheAppOrAnswerFromIt() throws Exception {
        call("changeLang", 5, new JSONObject().put("lang", "ko"));
        assertEquals("ko", LocaleManager.getInstance().getLanguage());

        call("getDebugStatus", 6, new JSONObject());
        assertFalse(answer(6).getBoolean("debug"));
        // Storing a SERVER_HOST in the debug preferences turns the getDebugStatus answer from
        // false to true.
        DebugPrefs.mmkv.putString("SERVER_HOST", "dev.app.example");
        call("getDebugStatus", 7, new JSONObject());
        assertTrue(answer(7).getBoolean("debug"));

        call("toast", 8, new JSONObject().put("msg", "saved"));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        call("getStatusBarHeight", 9, new JSONObject());
        // The height comes back inside result, here 24 in the test environment.
        assertEquals(24, answer(9).getJSONObject("result").getInt("height"));

        call("startLoading", 10, new JSONObject());
        // stopLoading hides this same latest dialog rather than showing another, which the next
        // check relies on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog2 && ShadowDialog.getLatestDialog().isShowing());
        call("stopLoading", 11, new JSONObject());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageOpensScreensLinksAndIntents() throws Exception {
        call("openWebView", 12, new JSONObject().put("url", "https://example.org/a"));
        // openWebView starts a screen that gets the link in its url extra.
        assertEquals("https://example.org/a", started().getStringExtra("url"));

        call("openSystemBrowser", 13, new JSONObject().put("url", "https://example.org/b"));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A null package leaves the choice of browser to the system, unlike the deep link below,
        // which is pinned to this app's package.
        assertNull(view.getPackage());

        call("openDeepLink", 14, new JSONObject().put("link", "exampleapp://openapp?page=main_team"));
        Intent deepLink = started();
        assertEquals("exampleapp://openapp?page=main_team", deepLink.getDataString());
        assertEquals(app.getPackageName(), deepLink.getPackage());

        // A numeric userId of 7 arrives as the string extra "7", the same form as the string "8"
        // given to openProfile.
        call("openUserCard", 15, new JSONObject().put("userId", 7));
        assertEquals("7", started().getStringExtra("USER_ID"));
        call("openProfile", 16, new JSONObject().put("userId", "8"));
        Intent profile = started();
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("8", profile.getStringExtra("USER_ID"));

        // openPage starts the class named in page and carries the from value over as an extra.
        call("openPage", 17, new JSONObject().put("page", SettingActivity.class.getName()).put("from", "web"));
        Intent screen = started();
        assertEquals(SettingActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("web", screen.getStringExtra("from"));

        call("openTab", 18, new JSONObject().put("tab", "main_team"));
        assertEquals(MainTabActivity.class.getName(), started().getComponent().getClassName());

        // The method query parameter of the uri names the intent action, so this tel link becomes
        // an ACTION_DIAL intent.
        call("startIntent", 19, new JSONObject().put("uri", "tel://123?method=android.intent.action.DIAL"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only a target that takes links from web pages may answer a page's intent.
        assertTrue(dial.hasCategory(Intent.CATEGORY_BROWSABLE));
        answer(19);
    }

    @Test
    public void pushTokenIsBoundAndUnboundOnTheServer() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        PushSdkConfig config = PushSdkConfig.getInstance();
        // The real provider is kept so the finally block can restore the shared config for later
        // tests.
        TokenProvider fcm = config.tokenProvider;
        // the device's push service hands its token to the push manager, as FCM does
        config.tokenProvider = new TokenProvider() {
            public boolean isEnabled() {
                return true;
            }

            public void requestToken() {
                PushManager.MANAGER.bindPushToken("gcm", "device-token");
            }
        };
        // the push repository as the app's start makes it, with the API host the rule set
        PushManager.MANAGER.setTokenRepository(new PushTokenRegistrar());
        try {
            call("bindPushToken", 20, new JSONObject());
            StandInRule.await(() -> "device-token".equals(standIn.area(PushRoutes.class).boundToken(ann.id, "gcm")));
            answer(20);

            call("unBindPushToken", 21, new JSONObject());
            StandInRule.await(() -> standIn.area(PushRoutes.class).boundToken(ann.id, "gcm") == null);
            answer(21);
        } finally {
            config.tokenProvider = fcm;
        }
    }

    @Test
    public void hiddenPagesOpenHandTheirContentAndClose() throws Exception {
        String hidden = "https://example.org/hidden";
        call("openHiddenWebView", 22, new JSONObject().put("url", hidden));
        // The hidden view is looked up by URL in the bridge's registry; for any other bridge type
        // it is null and the next assertion fails.
        WebView hiddenView = browser.fragment.bridge instanceof MainBrowserBridge
                ? ((MainBrowserBridge) browser.fragment.bridge).getHiddenWebViews().byUrl.get(hidden) : null;
        assertEquals(hidden, shadowOf(hiddenView).getLastLoadedUrl());
        // The hidden view is attached next to the visible page, in the same parent.
        assertTrue(hiddenView.getParent() == page.getParent());

        call("retrieveHiddenContent", 23, new JSONObject().put("url", hidden));
        // The shadow WebView runs no script, so the test hands the evaluate callback a JSON-quoted
        // string, as a real WebView returns it; the answer holds the unquoted <p>quiz</p>.
        shadowOf(hiddenView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>quiz</p>\"");
        assertEquals("<p>quiz</p>", answer(23).getJSONObject("result").getString("content"));

        // Closing detaches the view and posts is_success and result on the bus, with result
        // carried as JSON text.
        call("closeHiddenWebView", 24, new JSONObject().put("url", hidden).put("is_success", true)
                .put("result", new JSONObject().put("score", 3)));
        assertNull(hiddenView.getParent());
        HiddenWebViewClosedEvent closed = (HiddenWebViewClosedEvent) posted.get(0);
        assertTrue(closed.success);
        assertEquals(3, new JSONObject(closed.result).getInt("score"));
    }

    @Test
    public void pageEventsReachTheAppAndItsAnalytics() throws Exception {
        List<String> logged = new ArrayList<>();
        EventTracker tracker = AnalyticsTracker.getInstance().tracker;
        // A null bundle adds nothing and a bundle without level would add "null", so quiz_done
        // with level 2 logs quiz_done2, and an exact quiz_open shows that an event without
        // eventParams reaches the tracker with a null bundle.
        AnalyticsTracker.getInstance().tracker = (Bundle bundle, String event) ->
                logged.add(event + (bundle != null ? bundle.getString("level") : ""));
        try {
            call("webLoadComplete", 25, new JSONObject());
            // webLoadComplete posts its event on the bus, so it is the first entry in posted.
            assertTrue(posted.get(0) instanceof WebLoadCompleteEvent);

            call("sendEvent", 26, new JSONObject().put("eventName", "quiz_done").put("eventParams", new JSONObject().put("level", "2")));
            call("sendEvent", 27, new JSONObject().put("eventName", "quiz_open"));
            assertTrue(logged.toString(), logged.contains("quiz_done2") && logged.contains("quiz_open"));
        } finally {
            AnalyticsTracker.getInstance().tracker = tracker;
        }
    }

    @Test
    public void gpsInfoAnswersTheDevicesLocationAndAsksForNotifications() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The location is simulated only after the call, once the bridge is already waiting for a
        // fix.
        call("getGpsInfo", 28, new JSONObject());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf(locations).simulateLocation(here);
        JSONObject coords = answer(28).getJSONObject("coords");
        assertEquals(48.85, coords.getDouble("latitude"), 1e-9);
        assertEquals(2.35, coords.getDouble("longitude"), 1e-9);
        // getGpsInfo also ends in a request for the notification permission, which the shadow
        // activity records.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(browser).getLastRequestedPermission().requestedPermissions[0]);
    }
}
