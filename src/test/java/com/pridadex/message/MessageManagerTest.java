/*
 * Drives MessageManager against the StandInRule backend through a listener that copies each
 * callback's arguments into fields, then checks unread counts and paging. Each test seeds messages
 * on TabsRoutes for a signed-in account before attach() creates the manager, and every load is
 * followed by StandInRule.await on the field its callback sets. unread() reloads the message types
 * to read one count, while loadMessagePage takes a type, a direction and an anchor id that is null
 * for the newest page.
 */
package com.pridadex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridadex.message.domains.Message;
import com.pridadex.message.domains.MessageDetail;
import com.pridadex.ui.main.TabsTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    // Created once the stand-in runs: a repository takes the API host when it is made.
    private MessageManager manager;
    /**
     * The list from the last onMessagesLoaded; unread() sets it to null first so its await sees
     * only the reply to its own load.
     */
    private List<Message> loaded;
    private ArrayList<MessageDetail> page;
    /**
     * The reverse flag of the last page callback: false for the newest page, true when a "prev"
     * page comes after the shown messages.
     */
    private boolean appended;

    private void attach() {
        manager = new MessageManager();
        manager.attach(RuntimeEnvironment.getApplication(), new MessageManager.MessageListenerAdapter() {
            @Override
            public void onMessagesLoaded(List<Message> response) {
                loaded = response;
            }

            @Override
            public void onMessagesUpdated(ArrayList<MessageDetail> messages, boolean reverse) {
                page = messages;
                appended = reverse;
            }
        });
    }

    /**
     * Returns the count of the first loaded Message whose type matches, or 0 when no entry of that
     * type comes back.
     */
    private int unread(String type) throws Exception {
        loaded = null;
        manager.loadMessages();
        StandInRule.await(() -> loaded != null);
        for (Message message : loaded) {
            if (type.equals(message.getType())) {
                return message.getCount();
            }
        }
        return 0;
    }

    @Test
    public void readingATypesMessagesClearsItsUnreadCount() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        tabs.addMessage(ann, Message.SYSTEM_NOTIFICATION, "welcome");
        tabs.addMessage(ann, Message.SYSTEM_NOTIFICATION, "maintenance tonight");
        tabs.addMessage(ann, Message.ACTIVITY_ASSISTANT, "new event");
        attach();

        assertEquals(2, unread(Message.SYSTEM_NOTIFICATION));
        assertEquals(1, unread(Message.ACTIVITY_ASSISTANT));

        // Opening the newest page of system notifications marks them read: its first item is the
        // last one added, and the next unread() gives 0 for that type while the other type keeps
        // its 1.
        manager.loadMessagePage(Message.SYSTEM_NOTIFICATION, "next", null);
        StandInRule.await(() -> page != null);
        assertFalse(appended);
        assertEquals("maintenance tonight", page.get(0).getContent());

        assertEquals(0, unread(Message.SYSTEM_NOTIFICATION));
        assertEquals(1, unread(Message.ACTIVITY_ASSISTANT));
    }

    @Test
    public void anOlderPageContinuesAfterTheLastShownMessage() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        // Twelve messages: a first page of 10 leaves 2 older ones, "message 2" and "message 1".
        for (int i = 1; i <= 12; i++) {
            tabs.addMessage(ann, Message.SYSTEM_NOTIFICATION, "message " + i);
        }
        attach();

        manager.loadMessagePage(Message.SYSTEM_NOTIFICATION, "next", null);
        StandInRule.await(() -> page != null);
        assertEquals(10, page.size());
        String lastShown = page.get(9).getId();

        // Cleared so the await below waits for the second page instead of passing at once on the
        // first.
        page = null;
        manager.loadMessagePage(Message.SYSTEM_NOTIFICATION, "prev", lastShown);
        StandInRule.await(() -> page != null);
        assertTrue(appended);
        assertEquals(2, page.size());
        assertEquals("message 2", page.get(0).getContent());
        assertEquals("message 1", page.get(1).getContent());
    }
}
