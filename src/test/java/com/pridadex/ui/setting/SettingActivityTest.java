/*
 * Tests the settings screen for the signed-in account ann: the name, e-mail and version it shows,
 * and the website row that depends on the loaded config. It also tests editing the nickname and
 * switching the app language. Setup signs in and resets static state that would otherwise carry
 * over between tests, and teardown clears any language choice a test made. Several tests also
 * build the main tabs, since the config load and a tab showing the name come from there, and one
 * test passes an activity result between two screens by hand.
 */
package com.pridadex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.domains.AppLang;
import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.splash.SplashActivity;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.AirdropConfigStore;
import com.walletconnect.InputDialog;
import com.walletconnect.LoadingDialog2;
import com.walletconnect.LocaleManager;
import com.walletconnect.DefaultPrefs;
import com.walletconnect.AppLanguageSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Kept so tests can check the server-side fields name and uiLang directly.
     */
    private Accounts.Account ann;

    @Before
    public void signIn() throws Exception {
        ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // The config is a static field, so clearing it keeps the website row hidden until a test
        // loads one.
        AirdropConfigStore.config = null;
    }

    @After
    public void appLanguageBackToDefault() {
        // The language test sets a locale through this singleton; clearing it lets the next test
        // start from the default.
        LocaleManager.instance = null;
    }

    private static ActivityController<MainTabActivity> mainTabs() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Idling runs work the main tabs posted while starting up, before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the nickname, types into the input dialog and confirms. */
    private static void editName(SettingActivity activity, String name) {
        activity.findViewById(R.id.edit_name_tv).performClick();
        // The latest dialog is the one the tap opened; the cast fails if it is not an input
        // dialog.
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_value)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void showsTheUserAndVersionAndTheWebsiteOnceTheConfigHasOne() throws Exception {
        SettingActivity without = settings();
        assertEquals("ann", text(without, R.id.name_tv));
        assertEquals("ann@example.org", text(without, R.id.email_tv));
        assertEquals("Version 1.0.0(1)", text(without, R.id.version_name_tv));
        assertEquals(View.GONE, without.findViewById(R.id.website_container).getVisibility());

        standIn.area(TabsRoutes.class).config.put("official_website", "https://example.org/home");
        // The website comes only from the config the main tabs load, so they are started and the
        // test waits for the stored config before building a fresh settings screen.
        mainTabs();
        StandInRule.await(() -> AirdropConfigStore.config != null);
        SettingActivity with = settings();
        with.findViewById(R.id.website_container).performClick();
        Intent browser = shadowOf(with).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/home", browser.getStringExtra("url"));
    }

    @Test
    public void aNewNicknameReachesTheServerTheScreenAndTheMeCard() throws Exception {
        ActivityController<MainTabActivity> main = mainTabs();
        ((com.google.android.material.tabs.TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(4).select();
        SettingActivity activity = settings();
        // The main tabs go to the background, and on their return their name must reflect the
        // change made meanwhile.
        main.pause().stop();

        editName(activity, "Bea");
        StandInRule.await(() -> "Bea".equals(text(activity, R.id.name_tv)));
        assertEquals("Bea", ann.name);

        main.restart().start().resume();
        StandInRule.await(() -> "Bea".equals(text(main.get(), R.id.name_tv)));
    }

    @Test
    public void anEmptyNicknameLeavesTheNameAsItWas() throws Exception {
        SettingActivity activity = settings();
        // Asserting at once would pass before any answer came; the wait below makes the unchanged
        // name a real result.
        editName(activity, "");
        // the request went out (loading shown) and its answer came back (loading hidden)
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog2
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("ann", ann.name);
        assertEquals("ann", text(activity, R.id.name_tv));
    }

    @Test
    public void aChosenLanguageReachesTheServerAndTheAppRestartsInIt() throws Exception {
        MainTabActivity main = mainTabs().get();
        SettingActivity activity = settings();
        activity.findViewById(R.id.language_container).performClick();
        ShadowActivity.IntentForResult list = shadowOf(activity).getNextStartedActivityForResult();

        // The list screen shows the code's languages; the user taps Japanese.
        SettingLanguageActivity languages = Robolectric.buildActivity(SettingLanguageActivity.class, list.intent).setup().get();
        ViewGroup rows = languages.findViewById(R.id.language_list);
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("日本語".contentEquals(((TextView) rows.getChildAt(i)).getText())) rows.getChildAt(i).performClick();
        }
        // Robolectric does not pass results between activities built apart, so the list's result
        // is handed to settings by hand.
        shadowOf(activity).receiveResult(list.intent, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());

        StandInRule.await(activity::isFinishing);
        assertEquals("ja", ann.uiLang);
        // The choice is stored locally under app_ui_lang as well as on the server.
        assertEquals("ja", AppLanguageSettings.store.decodeParcelable("app_ui_lang", AppLang.class).getLabel());
        // Both the main tabs and settings finish, and the splash screen is started, so the app
        // restarts in the new language.
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SettingActivity again = settings();
        // A settings screen built afterwards runs in Japanese and shows the language's own name.
        assertEquals("ja", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("日本語", text(again, R.id.lang_tv));
    }
}
