/*
 * Tests SendGiftPresenter without a fragment. A view stub records the number of answers through
 * hideLoading, the last box list, the last info and whether a code was used. use sends a code and
 * waits for one more answer. load asks the loader's service for the box data and waits for new
 * info. The test walks these rules in turn: an own code is refused, a friend's code is used once,
 * only one box per giver is allowed for each user, and a used code is refused to a third account.
 */
package com.pridadex.ui.main.force.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.send.domains.GiftPower;
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.DefaultErrorHandler;
import com.walletconnect.PresenterCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SendGiftPresenterTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Counts hideLoading calls; use compares against the count taken before its call, so each use
     * waits until at least one more answer has come back.
     */
    private int answers;
    private boolean used;
    private GiftPowerInfo info;
    private List<GiftPower> boxes;

    private SendGiftPresenter presenter() {
        SendGiftPresenter presenter = new SendGiftPresenter();
        // The anonymous view keeps the last values the presenter hands over in the fields above.
        // showLoading does nothing, because only finished calls are counted.
        presenter.attach(RuntimeEnvironment.getApplication(), new SendGiftPresenter.SendGiftView() {
            @Override public void showLoading() { }
            @Override public void hideLoading() { answers++; }
            @Override public void onItemsLoaded(List<GiftPower> items) { boxes = items; }
            @Override public void showGiftPowerInfo(GiftPowerInfo giftPowerInfo) { info = giftPowerInfo; }
            @Override public void onGiftUsed() { used = true; }
        });
        return presenter;
    }

    private void use(SendGiftPresenter presenter, String code) throws Exception {
        int before = answers;
        presenter.useGiftCode(code);
        StandInRule.await(() -> answers > before);
    }

    private String toast(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The page's own load: the gift boxes and whether a gift code was used. */
    private GiftPowerInfo load(SendGiftPresenter presenter) throws Exception {
        // Cleared first, so the wait below ends only on this reply and not on an earlier one.
        info = null;
        // Calls the service directly and routes the reply through a PresenterCallback built with
        // the presenter and the argument 1; the test relies on that reply reaching
        // showGiftPowerInfo.
        presenter.sendGiftLoader.getService().getForceBox()
                .enqueue(new CallbackAdapter<>(new PresenterCallback(presenter, 1), new DefaultErrorHandler()));
        StandInRule.await(() -> info != null);
        return info;
    }

    @Test
    public void aFriendsCodeIsUsedOnceAndOnlyOneBoxPerGiver() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        String first = tabs.addGiftBox(ann, "Box", 10, 5);
        String second = tabs.addGiftBox(ann, "Box", 10, 5);
        SendGiftPresenter presenter = presenter();
        // Both boxes added by the first account come back in that account's own load.
        assertEquals(2, load(presenter).getGiftPowerList().size());

        // Using one's own code is refused, and the refusal shows as a toast.
        use(presenter, first);
        assertEquals(toast(R.string.cannot_use_own_gift_code), ShadowToast.getTextOfLatestToast());

        // After this sign-in the same presenter is reused, and its requests now run as the second
        // account.
        TabsTestSupport.signIn(standIn, "bob@example.org");
        assertFalse(load(presenter).isUsedGiftPower());
        use(presenter, first);
        assertTrue(used);
        // After the use, the load reports a gift code as used, and boxes, last set through
        // onItemsLoaded, is empty.
        assertTrue(load(presenter).isUsedGiftPower());
        assertTrue(boxes.isEmpty());

        // The second box is from the same giver, so it is refused for this user even though its
        // code is unused.
        use(presenter, second);
        assertEquals(toast(R.string.already_used_gift_box_with_user), ShadowToast.getTextOfLatestToast());
        TabsTestSupport.signIn(standIn, "cid@example.org");
        // A third account gets the 'already used' toast for the first code, which the second
        // account has used.
        use(presenter, first);
        assertEquals(toast(R.string.gift_code_already_used), ShadowToast.getTextOfLatestToast());
    }
}
