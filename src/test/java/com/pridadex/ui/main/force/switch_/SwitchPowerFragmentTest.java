/*
 * Covers the power stone page of the tools tab: joining a team by its exchange code, a leader
 * removing a member, running and cancelling exchanges, and the tip dialog. The static helpers are
 * also used by other tests. stones opens the tab and waits for the loaded list, row and find read
 * laid-out rows, and answer fills in and confirms the latest dialog. Each test builds its data
 * through TabsRoutes, then signs in the account whose view is checked, then opens the page.
 */
package com.pridadex.ui.main.force.switch_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.force.ForceFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Accounts;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class SwitchPowerFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /** The power stone page of the tools tab, once its list has answered. */
    public static SwitchPowerFragment stones(int count) throws Exception {
        // Opens the tools tab fresh on each call, so a call after a new sign-in shows that
        // account's stones.
        ForceFragment force = TabsTestSupport.openTab(2, ForceFragment.class);
        SwitchPowerFragment[] page = {null};
        StandInRule.await(() -> {
            for (Fragment fragment : force.getChildFragmentManager().getFragments()) {
                if (fragment instanceof SwitchPowerFragment && fragment.isResumed()) {
                    page[0] = (SwitchPowerFragment) fragment;
                }
            }
            // All three must hold together: the page is resumed, the adapter has exactly count
            // items, and refreshing has ended. Callers therefore get the list as loaded, not a
            // partial or earlier state.
            return page[0] != null && page[0].getAdapter().getItemCount() == count && !page[0].refreshLayout.isRefreshing();
        });
        return page[0];
    }

    public static View row(SwitchPowerFragment page, int index) {
        // The index is a child position in the RecyclerView, which matches the adapter position
        // only while the list sits unscrolled at its top.
        return page.recyclerView.getChildAt(index);
    }

    /** A view of a row, or null while the row is not (yet) of the kind that holds it. */
    public static <T extends View> T find(SwitchPowerFragment page, int index, int id) {
        View row = row(page, index);
        // Also returns null when the row itself is not laid out, so awaiting a non-null result
        // covers both cases.
        return row == null ? null : row.findViewById(id);
    }

    private static ViewGroup members(SwitchPowerFragment page, int index) {
        // Expects an existing row that holds a team; with a null row this throws a
        // NullPointerException, which is why waits use find instead.
        return row(page, index).findViewById(R.id.members_container);
    }

    private static void answer(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null code only confirms, for dialogs that have nothing to type.
        if (code != null) {
            ((EditText) dialog.findViewById(R.id.et_value)).setText(code);
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    private static String text(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void aStoneJoinsATeamByItsCodeAndAnUnknownOrOwnCodeIsRefused() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // The first account ends with three stones: one without a team and two that each lead a
        // team of two. openTeam returns the code that others join with.
        tabs.addStone(ann, "Air", 5, 1);
        String code = tabs.openTeam(ann, tabs.addStone(ann, "Fire", 30, 1), 2);
        String own = tabs.openTeam(ann, tabs.addStone(ann, "Earth", 10, 1), 2);
        Accounts.Account bob = standIn.signIn("bob@example.org");
        tabs.addStone(bob, "Water", 20, 2);
        // The second account sees only its own single stone.
        SwitchPowerFragment page = stones(1);

        row(page, 0).findViewById(R.id.join_tv).performClick();
        // A code that was never issued is refused with a toast, and the row keeps its join button.
        answer("nonsense");
        StandInRule.await(() -> text(R.string.enter_correct_exchange_code).equals(ShadowToast.getTextOfLatestToast()));

        row(page, 0).findViewById(R.id.join_tv).performClick();
        answer(code);
        // Joining turns the row into a team row, seen once the members view exists; a team of size
        // 2 shows two member slots.
        StandInRule.await(() -> find(page, 0, R.id.members_container) != null);
        assertEquals(2, members(page, 0).getChildCount());
        // For this joining member the exchange action is hidden.
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.exchange_tv).getVisibility());

        standIn.signIn("ann@example.org");
        // Back on the first account, all three stones are listed and row 0 has a join button.
        SwitchPowerFragment leader = stones(3);
        row(leader, 0).findViewById(R.id.join_tv).performClick();
        // The account's own team code is refused for its own stone.
        answer(own);
        StandInRule.await(() -> text(R.string.cannot_participate_own_power_stone_exchange).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLeaderRemovesAMemberRunsTheExchangeAndCancelsAnother() throws Exception {
        TabsRoutes tabs = standIn.area(TabsRoutes.class);
        // The first account is signed in last, so the page below opens as the team leader; the
        // earlier sign-ins create the member accounts.
        Accounts.Account bob = standIn.signIn("bob@example.org");
        Accounts.Account carol = standIn.signIn("carol@example.org");
        Accounts.Account ann = standIn.signIn("ann@example.org");
        String fire = tabs.addStone(ann, "Fire", 30, 1);
        // A team of three: the leader's Fire, plus Water and Earth joining by its code, fill every
        // place.
        String code = tabs.openTeam(ann, fire, 3);
        String water = tabs.addStone(bob, "Water", 20, 2);
        tabs.joinTeam(bob, water, code);
        String earth = tabs.addStone(carol, "Earth", 10, 2);
        tabs.joinTeam(carol, earth, code);
        tabs.openTeam(ann, tabs.addStone(ann, "Air", 5, 1), 2);
        SwitchPowerFragment page = stones(2);
        // Child 2 is the member who joined last, the owner of Earth.
        assertEquals(carol.name, ((TextView) members(page, 0).getChildAt(2)
                .findViewById(R.id.member_name_tv)).getText().toString());

        // Removing asks for a confirmation with no text field, hence answer(null).
        members(page, 0).getChildAt(2).findViewById(R.id.member_remove_tv).performClick();
        answer(null);
        // The slot is not dropped: it stays as the third child and shows the free slot label.
        StandInRule.await(() -> find(page, 0, R.id.members_container) != null && text(R.string.tabs_free_slot)
                .equals(((TextView) members(page, 0).getChildAt(2).findViewById(R.id.member_name_tv)).getText().toString()));

        // The exchange ends the team, and the wait sees this when the row gets its join button
        // back.
        row(page, 0).findViewById(R.id.exchange_tv).performClick();
        answer(null);
        StandInRule.await(() -> find(page, 0, R.id.join_tv) != null);
        // Worked numbers: Fire's 30 plus the remaining member's Water 20 give 50, which the
        // leader's row and the Water stone both hold afterwards; Earth, removed before the
        // exchange, keeps its 10.
        assertEquals("50", ((TextView) find(page, 0, R.id.stone_power_tv)).getText().toString());
        assertEquals(50, tabs.power(bob, water));
        assertEquals(10, tabs.power(carol, earth));

        // Cancelling the second team returns Air to a plain stone with its power unchanged at 5.
        row(page, 1).findViewById(R.id.cancel_tv).performClick();
        answer(null);
        StandInRule.await(() -> find(page, 1, R.id.join_tv) != null);
        assertEquals("5", ((TextView) row(page, 1).findViewById(R.id.stone_power_tv)).getText().toString());
    }

    @Test
    public void theTipExplainsTheExchange() throws Exception {
        standIn.signIn("ann@example.org");
        // Even with no stones the page has its tip entry.
        SwitchPowerFragment page = stones(0);

        page.requireView().findViewById(R.id.tip_container).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_tv);
        // Only the end of the message is checked, against the last instruction string.
        assertTrue(message.getText().toString().endsWith(text(R.string.stone_instructions_details_5)));
    }
}
