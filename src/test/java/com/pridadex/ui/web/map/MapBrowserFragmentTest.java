package com.pridadex.ui.web.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.walletconnect.AppContext;
import com.walletconnect.fr0;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapBrowserFragmentTest {

    private static final String MAP = "https://127.0.0.1/index.html";

    @Test
    public void mapPageTakesTheSavedDeepLinkOnceItHasLoaded() {
        Context app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        // what DPLInitializeProvider sets up at start, with a link waiting for the map
        SharedPreferences store = app.getSharedPreferences("_deeplink_config", Context.MODE_PRIVATE);
        fr0.a().a = app;
        fr0.a().b = store;
        store.edit().putString("saved_deeplink", "exampleapp://openapp?page=message_list").apply();

        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create().start()) {
            MapBrowserFragment map = new MapBrowserFragment();
            map.url = MAP;
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, map).commitNow();
            WebView webView = map.webView;
            assertTrue(webView instanceof MapWebView);
            assertEquals(MAP, shadowOf(webView).getLastLoadedUrl());

            shadowOf(webView).getWebViewClient().onPageFinished(webView, MAP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals("javascript:try{NDB.onHandleDeepLink('exampleapp://openapp?page=message_list');}catch(e){}",
                    shadowOf(webView).getLastLoadedUrl());
            assertFalse(store.contains("saved_deeplink"));
        }
    }
}
