package com.walletconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.airdrop.domain.AirdropConfigEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

/**
 * The side requests of the main screen: the app config that MotionSensorTracker loads, and the
 * invite code of the first start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRequestsTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private AirdropConfigEvent configEvent;

    public void onEventMainThread(AirdropConfigEvent event) {
        configEvent = event;
    }

    @Test
    public void theConfigIsKeptForEveryScreenAndAnnounced() throws Exception {
        standIn.area(TabsRoutes.class).config.put("official_website", "https://example.org/").put("display_task_twitter", true);
        AirdropConfigStore.config = null;
        EventBus.getDefault().register(this);
        try {
            new MotionSensorTracker().subscribe();
            StandInRule.await(() -> configEvent != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertSame(AirdropConfigStore.config, configEvent.mConfig);
        assertEquals("https://example.org/", AirdropConfigStore.config.officialWebsite);
        assertTrue(AirdropConfigStore.config.displayTaskTwitter);
    }

    @Test
    public void anInviteCodeBindsTheInviterAndAWrongOneIsShown() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        Accounts.Account bob = TabsTestSupport.signIn(standIn, "bob@example.org");
        int[] hidden = {0};
        int[] answers = {0};
        InviteCodeController controller = new InviteCodeController();
        controller.attach(RuntimeEnvironment.getApplication(), new InviteCodeController.View() {
            @Override public void hideInviteDialog() { hidden[0]++; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { answers[0]++; }
        });

        controller.submit("NOPE");
        StandInRule.await(() -> answers[0] == 1);
        assertEquals(0, hidden[0]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_invite), ShadowToast.getTextOfLatestToast());
        assertNull(bob.inviter);

        controller.submit(ann.inviteCode);
        StandInRule.await(() -> answers[0] == 2);
        assertEquals(1, hidden[0]);
        assertSame(ann, bob.inviter);
    }
}
