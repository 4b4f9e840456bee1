package com.pridadex.ui.main.force.switch_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SwitchPresenterTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private final List<String> outcomes = new ArrayList<>();
    private List<SwitchPowerInfo> stones;

    private SwitchPresenter presenter() {
        SwitchPresenter presenter = new SwitchPresenter();
        presenter.attach(RuntimeEnvironment.getApplication(), new SwitchPresenter.SwitchView() {
            @Override public void showLoading() { }
            @Override public void hideLoading() { outcomes.add("done"); }
            @Override public void onItemsLoaded(List<SwitchPowerInfo> items) { stones = items; }
            @Override public void onPowerSwitched() { outcomes.add("cancelled"); }
            @Override public void onPowerStoneExchanged() { outcomes.add("joined"); }
            @Override public void onJoinStoneSucceeded() { outcomes.add("exchanged"); }
            @Override public void onJoinUserDeleted() { outcomes.add("removed"); }
        });
        return presenter;
    }

    private void awaitOutcome() throws Exception {
        int before = outcomes.size();
        StandInRule.await(() -> outcomes.size() > before && !outcomes.get(outcomes.size() - 1).equals("done"));
    }

    private List<SwitchPowerInfo> loadStones(SwitchPresenter presenter) throws Exception {
        stones = null;
        presenter.loadPowerList();
        StandInRule.await(() -> stones != null);
        return stones;
    }

    @Test
    public void aJoinedExchangeShowsAsSwitchingAndTheLeaderRunsIt() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        String annStone = tabs.addStone(ann, "Fire", 30, 1);
        String code = tabs.openTeam(ann, annStone, 2);
        Accounts.Account bob = TabsTestSupport.signIn(standIn, "bob@example.org");
        String bobStone = tabs.addStone(bob, "Water", 20, 2);
        SwitchPresenter presenter = presenter();

        presenter.executeJoinStone(bobStone, code);
        awaitOutcome();
        assertEquals("joined", outcomes.get(outcomes.size() - 1));
        SwitchPowerInfo joined = loadStones(presenter).get(0);
        assertEquals(1, joined.count());
        assertEquals(2, joined.getTeamInfo().getMembers().size());

        TabsTestSupport.signIn(standIn, "ann@example.org");
        SwitchPowerInfo led = loadStones(presenter).get(0);
        assertTrue(led.getTeamInfo().isLeader());
        presenter.executeJoinTeam(led.getTeamInfo().getTeamId());
        awaitOutcome();
        assertEquals("exchanged", outcomes.get(outcomes.size() - 1));
        SwitchPowerInfo after = loadStones(presenter).get(0);
        assertEquals(0, after.count());
        assertEquals(50, after.getPower());
        assertEquals(50, tabs.power(bob, bobStone));
    }

    @Test
    public void refusedJoinsShowTheirReason() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        String annStone = tabs.addStone(ann, "Fire", 30, 1);
        String code = tabs.openTeam(ann, annStone, 2);
        String annSecond = tabs.addStone(ann, "Earth", 10, 1);
        SwitchPresenter presenter = presenter();

        presenter.executeJoinStone(annSecond, code);
        StandInRule.await(() -> outcomes.contains("done"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cannot_participate_own_power_stone_exchange),
                ShadowToast.getTextOfLatestToast());

        outcomes.clear();
        presenter.executeJoinStone(annSecond, "nonsense");
        StandInRule.await(() -> outcomes.contains("done"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_correct_exchange_code),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, loadStones(presenter).get(1).count());
    }
}
