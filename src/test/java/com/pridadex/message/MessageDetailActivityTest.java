/*
 * Opens MessageDetailActivity for a signed-in user whose messages were added through TabsRoutes.
 * It checks the tabs, the per-type pages and how message links are routed. page finds the
 * MessageDetailFragment whose KEY_MESSAGE argument matches a type, and contents reads the items
 * out of that fragment's list adapter. Both return null or empty while data is still arriving, so
 * they can be polled with StandInRule.await. The first test covers unread counts and paging; the
 * second covers the tab chosen from KEY_MESSAGE_TYPE and the three kinds of link.
 */
package com.pridadex.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.pridadex.message.domains.Message;
import com.pridadex.message.domains.MessageDetail;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.ItemList;
import com.walletconnect.MessageLinkCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;
import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private MessageDetailActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("KEY_MESSAGE_TYPE", type);
        return Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
    }

    private static MessageDetailFragment page(MessageDetailActivity activity, String type) {
        // A page not yet created is simply absent from the fragment list, so null comes back and
        // callers keep polling.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDetailFragment
                    && type.equals(fragment.requireArguments().getString("KEY_MESSAGE"))) {
                return (MessageDetailFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> contents(MessageDetailFragment fragment) {
        List<String> contents = new ArrayList<>();
        // Each null check lets this run before the list and its adapter are set up, returning an
        // empty list instead of throwing.
        if (fragment != null && fragment.recyclerView != null && fragment.recyclerView.j != null) {
            for (MessageDetail message : ((ItemList<MessageDetail, ?>) fragment.recyclerView.j.innerAdapter).items) {
                contents.add(message.getContent());
            }
        }
        return contents;
    }

    private static String tabText(TabLayout tabs, int index, int id) {
        // The tabs use custom views, so titles and counts are read from TextViews inside them.
        // This throws if a tab has no custom view yet.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsATabPerTypeWithItsUnreadCountAndPagesOlderMessagesIn() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        // Twelve notices are added in order, so notice 12 is the newest and notice 1 the oldest.
        for (int i = 1; i <= 12; i++) {
            tabs.addMessage(ann, Message.SYSTEM_NOTIFICATION, "notice " + i);
        }
        tabs.addMessage(ann, Message.ACTIVITY_ASSISTANT, "new event");

        // With no type extra, the pager is expected to start on the first tab.
        MessageDetailActivity activity = open(null);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        // Tabs arrive only after the data loads, so this waits for both tabs and for the first
        // tab's custom view before reading any text.
        StandInRule.await(() -> tabLayout.getTabCount() == 2 && tabLayout.getTabAt(0).getCustomView() != null);
        assertEquals(Message.SYSTEM_NOTIFICATION, tabText(tabLayout, 0, R.id.title_tv));
        // Unread counts: 12 notices on tab 0 and one assistant message on tab 1.
        assertEquals("12", tabText(tabLayout, 0, R.id.notify_count_tv));
        assertEquals("1", tabText(tabLayout, 1, R.id.notify_count_tv));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        // The first page holds 10 of the 12 notices, newest first. Notice 12 leads, and notices 2
        // and 1 are left for the next page.
        StandInRule.await(() -> contents(page(activity, Message.SYSTEM_NOTIFICATION)).size() == 10
                && contents(page(activity, Message.ACTIVITY_ASSISTANT)).size() == 1);
        MessageDetailFragment notices = page(activity, Message.SYSTEM_NOTIFICATION);
        assertEquals("notice 12", contents(notices).get(0));
        assertEquals("new event", contents(page(activity, Message.ACTIVITY_ASSISTANT)).get(0));

        // scrolled to the end: the page older than the last message shown is appended
        notices.recyclerView.loadMore();
        // After loadMore the remaining two are appended, so indexes 10 and 11 hold notice 2 and
        // notice 1.
        StandInRule.await(() -> contents(notices).size() == 12);
        assertEquals("notice 2", contents(notices).get(10));
        assertEquals("notice 1", contents(notices).get(11));
    }

    @Test
    public void opensOnTheAssistantTabForItsTypeAndRoutesLinksByKind() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        tabs.addMessage(ann, Message.SYSTEM_NOTIFICATION, "welcome");
        tabs.addMessage(ann, Message.ACTIVITY_ASSISTANT, "new event");

        MessageDetailActivity activity = open(Message.ACTIVITY_ASSISTANT);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        StandInRule.await(() -> tabLayout.getTabCount() == 2);
        // Opening with ACTIVITY_ASSISTANT selects the second tab, index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        StandInRule.await(() -> page(activity, Message.ACTIVITY_ASSISTANT) != null);
        // The callback is built on the assistant page, so its clicks are handled as that page's
        // would be.
        MessageLinkCallback links = new MessageLinkCallback(page(activity, Message.ACTIVITY_ASSISTANT));

        MessageDetail normal = new MessageDetail();
        normal.setUrl("https://example.org/event");
        normal.setLinkType("normal");
        // A normal link is expected to open AviveJSBrowserActivity.
        links.onItemClick(0, normal);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), started.getComponent().getClassName());

        MessageDetail outside = new MessageDetail();
        outside.setUrl("https://example.org/store");
        outside.setLinkType("outside");
        // An outside link leaves the app through an ACTION_VIEW intent on the URL.
        links.onItemClick(0, outside);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/store", view.getDataString());

        MessageDetail other = new MessageDetail();
        other.setUrl("avive://page");
        // A message with no link type set shows its URL as a toast.
        links.onItemClick(0, other);
        assertEquals("avive://page", ShadowToast.getTextOfLatestToast());
    }
}
