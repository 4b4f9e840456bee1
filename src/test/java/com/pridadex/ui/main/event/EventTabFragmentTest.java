/*
 * Tests EventTabFragment on the main screen, which a deep link opens as a signed-in user on the
 * events tab. openTab() signs in, builds MainTabActivity from the link, checks that tab 3 is
 * selected, and clears the intents started while opening, so only intents from taps remain. The
 * tests seed events through TabsRoutes before opening the tab. They then wait on the adapter's
 * item count or the empty view to follow paging, refresh and the empty case.
 */
package com.pridadex.ui.main.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.aspsine.irecyclerview.EndlessRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.AviveEventViewHolder;
import com.walletconnect.DefaultPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class EventTabFragmentTest {

    /**
     * Each test signs in through this rule and seeds TabsRoutes events before openTab().
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Set by openTab(); tests read the activities it started through shadowOf(main).
     */
    private MainTabActivity main;

    /** The main screen opened by the events tab's deep link, as a signed-in user. */
    private EventTabFragment openTab() throws Exception {
        standIn.signIn("ann@example.org");
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // A deep link whose page parameter selects the events tab of the main screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openapp?page=main_event"));
        main = Robolectric.buildActivity(MainTabActivity.class, link).setup().get();
        // Runs the posted work of handling the link, so the tab selection can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // The link also brings the main screen to the front.
        shadowOf(main).clearNextStartedActivities();
        return main.findFragment(EventTabFragment.class);
    }

    @Test
    public void listsTheEventsPageByPageAsTheUserScrollsAndATapOpensTheEvent() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        // Twelve events fill a first page of 10 items and leave 2 for the next page.
        for (int i = 1; i <= 12; i++) {
            tabs.addEvent("event " + i, "https://example.org/" + i, "normal", "open");
        }
        EventTabFragment events = openTab();
        EndlessRecyclerView list = events.recyclerView;
        StandInRule.await(() -> list.j.innerAdapter.getItemCount() == 10);

        // Scrolls far past the end of the list so the list reaches its end and loads the next
        // page, giving 10 + 2 = 12 items.
        list.scrollBy(0, 100_000);
        StandInRule.await(() -> list.j.innerAdapter.getItemCount() == 12);
        // Pulling down loads the first page again.
        events.refreshData();
        // A refresh drops the second page and shows only the first page's 10 items.
        StandInRule.await(() -> list.j.innerAdapter.getItemCount() == 10);

        list.scrollToPosition(0);
        // Waits until row 0 is laid out and bound as an event holder before it is tapped.
        StandInRule.await(() -> list.findViewHolderForAdapterPosition(0) instanceof AviveEventViewHolder);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the first event opens its page in the app browser, with the URL in the "url"
        // extra.
        assertEquals("https://example.org/1", opened.getStringExtra("url"));
    }

    @Test
    public void noEventsShowTheEmptyView() throws Exception {
        EventTabFragment events = openTab();
        // The empty view may be set only after the empty load, so the test waits for it before
        // checking that it is visible.
        StandInRule.await(() -> events.recyclerView.j.emptyView != null);
        assertEquals(View.VISIBLE, events.recyclerView.j.emptyView.getVisibility());
    }
}
