/*
 * Tests the screen that opens a team for a stone. A stone row's initiate button starts the screen
 * with the stone id and type as extras. Choosing four people and confirming finishes the screen,
 * and the open stone list then shows four member places. A refusal from the server leaves the
 * screen open and shows the server's message as a toast.
 */
package com.pridadex.ui.main.force.switch_.initiate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.meta.avive.R;
import com.pridadex.ui.main.force.switch_.SwitchPowerFragment;
import com.pridadex.ui.main.force.switch_.SwitchPowerFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class InitiateForcePowerActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void aStonesInitiateButtonOpensATeamOfTheChosenSize() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        String stone = standIn.area(TabsRoutes.class).addStone(ann, "Ruby", 10, 1);
        SwitchPowerFragment page = SwitchPowerFragmentTest.stones(1);

        SwitchPowerFragmentTest.row(page, 0).findViewById(R.id.initiate_tv).performClick();
        // Robolectric only records the start, so the test builds the activity itself from the
        // recorded intent.
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(stone, started.getStringExtra("POWER_ID"));
        // The type extra is read with a default of 0, so getting 1 proves it was put there.
        assertEquals(1, started.getIntExtra("POWER_TYPE", 0));
        InitiateForcePowerActivity activity = Robolectric.buildActivity(InitiateForcePowerActivity.class, started).setup().get();
        assertEquals("4 people", ((RadioButton) activity.findViewById(R.id.four_rb)).getText().toString());
        ((RadioButton) activity.findViewById(R.id.four_rb)).setChecked(true);
        // The size comes from the four-people radio button, which was checked just before.
        activity.findViewById(R.id.initiate_tv).performClick();
        // The activity finishing is the sign that the team was opened.
        StandInRule.await(activity::isFinishing);

        // The stone list follows at once: the team with its four places.
        StandInRule.await(() -> SwitchPowerFragmentTest.find(page, 0, R.id.members_container) != null);
        // One child per place, empty ones included, so a team of four has four children.
        assertEquals(4, ((ViewGroup) SwitchPowerFragmentTest.row(page, 0).findViewById(R.id.members_container)).getChildCount());
    }

    @Test
    public void aRefusedTeamShowsTheServersReasonAndStays() throws Exception {
        standIn.signIn("ann@example.org");
        // Built by hand with an id the server does not know, so no stone page is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateForcePowerActivity.class)
                .putExtra("POWER_ID", "not-a-stone").putExtra("POWER_TYPE", 1);
        InitiateForcePowerActivity activity = Robolectric.buildActivity(InitiateForcePowerActivity.class, intent).setup().get();

        activity.findViewById(R.id.initiate_tv).performClick();
        // Any toast ends the wait; its text is checked next.
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);

        // The toast shows the server's message text as given.
        assertEquals("no such power stone", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
