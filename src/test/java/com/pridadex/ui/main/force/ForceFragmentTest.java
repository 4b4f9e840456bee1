/*
 * Checks the tools tab, opened as main tab index 2, with the display_task_twitter config flag on.
 * The tab holds three sub-tabs in order: tasks, power stone and gift box. Selecting a sub-tab
 * records an event carrying its index, and a deep link moves the pager. Sign-in and config come
 * before openTab, so the tab is built with them.
 */
package com.pridadex.ui.main.force;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.walletconnect.DeepLinkData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class ForceFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void theToolsTabHoldsTasksStonesAndGiftsLogsTheSubTabAndFollowsADeepLink() throws Exception {
        standIn.signIn("ann@example.org");
        // With this flag on, the first of the three sub-tabs is expected to read "x Tasks".
        standIn.area(TabsRoutes.class).config.put("display_task_twitter", true);
        List<String> events = TabsTestSupport.recordEvents();
        ForceFragment force = TabsTestSupport.openTab(2, ForceFragment.class);
        TabLayout tabs = force.requireView().findViewById(R.id.tab_layout);
        ViewPager pages = force.requireView().findViewById(R.id.force_vp);

        assertEquals(3, tabs.getTabCount());
        assertEquals("x Tasks", tabs.getTabAt(0).getText().toString());
        assertEquals(force.getString(R.string.power_stone), tabs.getTabAt(1).getText().toString());
        assertEquals(force.getString(R.string.gift_box), tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(1).select();
        // Idling the main looper runs the work posted by the selection, so the event is in the
        // list before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("tools_tab index=1"));

        // The deep link names the gift box sub-page by name, and the pager must land on page 2.
        force.handleDeepLink(new DeepLinkData("main_tool", null, "gift_box", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
        // A sub-page given as "3" is expected to leave the pager on page 2, the last index of its
        // three pages.
        force.handleDeepLink(new DeepLinkData("main_tool", null, "3", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
    }
}
