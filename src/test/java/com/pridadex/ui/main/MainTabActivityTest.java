/*
 * Tests the main tab screen for a signed-in user: the five tabs and their screens, back
 * navigation, the first-start invite dialog, and the unread badge on the last tab. open() sets up
 * the activity and then idles the main looper, so posted work has run before any assertion. The
 * IS_FIRST preference decides whether first-start behaviour runs, so each test sets it before
 * open. The dialog test also checks that the first start clears it.
 */
package com.pridadex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.pridadex.message.domains.Message;
import com.pridadex.ui.main.airdrop.AirdropFragment;
import com.pridadex.ui.main.force.ForceFragment;
import com.pridadex.ui.main.me.MeFragment;
import com.pridadex.ui.main.event.EventTabFragment;
import com.pridadex.ui.main.team.TeamFragment;
import com.walletconnect.InputDialog;
import com.walletconnect.DefaultPrefs;
import com.walletconnect.UnreadCountEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private ActivityController<MainTabActivity> open() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Runs posted fragment transactions and handler work; without it the tab screens may not
        // be added yet.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static TabLayout tabs(MainTabActivity activity) {
        return activity.findViewById(R.id.tab_layout);
    }

    private static boolean shown(MainTabActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = activity.findFragment(type);
        // A screen counts as shown only when it is found, added and not hidden.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    private static View badge(MainTabActivity activity) {
        // The badge sits in the custom view of tab 4, the last of the five tabs.
        return tabs(activity).getTabAt(4).getCustomView().findViewById(R.id.notify_count_view);
    }

    @Test
    public void opensOnTheFirstTabAndBackFromAnotherTabReturnsToIt() throws Exception {
        TabsTestSupport.signIn(standIn, "ann@example.org");
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        MainTabActivity activity = open().get();

        assertEquals(5, tabs(activity).getTabCount());
        assertEquals(0, tabs(activity).getSelectedTabPosition());
        assertTrue(shown(activity, AirdropFragment.class));

        // Each tab opens its own screen (the team screen has a tab strip of its own, so the main
        // one is held from before).
        TabLayout mainTabs = tabs(activity);
        List<Class<? extends Fragment>> screens =
                Arrays.asList(TeamFragment.class, ForceFragment.class, EventTabFragment.class, MeFragment.class);
        // Tabs 1 to 4 map to screens.get(i - 1); after each switch the first tab's screen must be
        // hidden.
        for (int i = 1; i <= 4; i++) {
            mainTabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(activity, screens.get(i - 1)));
            assertFalse(shown(activity, AirdropFragment.class));
        }

        // Back from tab 4 selects tab 0 again instead of closing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mainTabs.getSelectedTabPosition());
        assertTrue(shown(activity, AirdropFragment.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theInviteDialogShowsOnTheFirstStartOnly() throws Exception {
        TabsTestSupport.signIn(standIn, "ann@example.org");
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", true);
        open();
        // The app's loading dialogs (requests in flight) may show after it.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertTrue(dialog instanceof InputDialog && dialog.isShowing());
        // The first start clears IS_FIRST, so the second open below shows no InputDialog.
        assertFalse(DefaultPrefs.mmkv.getBoolean("IS_FIRST", true));

        // Empties the list of shown dialogs, so the loop checks only dialogs from the second open.
        ShadowDialog.reset();
        open();
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof InputDialog);
    }

    @Test
    public void theUnreadBadgeFollowsTheMessages() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        standIn.area(TabsRoutes.class).addMessage(ann, Message.SYSTEM_NOTIFICATION, "welcome");
        MainTabActivity activity = open().get();
        StandInRule.await(() -> badge(activity).getVisibility() == View.VISIBLE);

        // An UnreadCountEvent of 0 posted on the default EventBus hides the badge once the looper
        // idles, while the tab's title view stays in place.
        EventBus.getDefault().post(new UnreadCountEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge(activity).getVisibility());
        assertNotNull(tabs(activity).getTabAt(4).getCustomView().findViewById(R.id.tab_title_tv));
    }
}
