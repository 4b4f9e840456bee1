package com.pridadex.ui.main.force.switch_.initiate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonListParser;
import com.walletconnect.PowerLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class InitiateForcePowerActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static InitiateForcePowerActivity open(String stoneId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateForcePowerActivity.class)
                .putExtra("POWER_ID", stoneId)
                .putExtra("POWER_TYPE", 1);
        return Robolectric.buildActivity(InitiateForcePowerActivity.class, intent).setup().get();
    }

    @Test
    public void initiatingOpensATeamOfTheChosenSizeAndCloses() throws Exception {
        Accounts.Account ann = TabsTestSupport.signIn(standIn, "ann@example.org");
        String stone = standIn.area(TabsRoutes.class).addStone(ann, "Ruby", 10, 1);
        InitiateForcePowerActivity activity = open(stone);
        assertEquals("4 people", ((RadioButton) activity.findViewById(R.id.four_rb)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.four_rb)).setChecked(true);
        activity.findViewById(R.id.initiate_tv).performClick();
        StandInRule.await(activity::isFinishing);

        TabsTestSupport.Result<List<SwitchPowerInfo>> stones = new TabsTestSupport.Result<>();
        new PowerLoader().getService().getForceStone()
                .enqueue(new CallbackAdapter<>(stones, new JsonListParser<>(SwitchPowerInfo.class)));
        SwitchPowerInfo info = stones.await().value.get(0);
        assertTrue(info.getTeamInfo().isLeader());
        assertEquals(4, info.getTeamInfo().getMemberCount());
    }

    @Test
    public void aRefusedTeamShowsTheServersReasonAndStays() throws Exception {
        TabsTestSupport.signIn(standIn, "ann@example.org");
        InitiateForcePowerActivity activity = open("not-a-stone");

        activity.findViewById(R.id.initiate_tv).performClick();
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("no such power stone", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
