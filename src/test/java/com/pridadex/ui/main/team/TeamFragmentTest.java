/*
 * Exercises the team tab of the main screen, which holds two child pages: one lists the user's
 * direct mates and one lists the mates those mates invited. Each test sets up accounts and
 * inviters on the test server, opens the tab through TabsTestSupport and waits for the level-one
 * page to finish loading before acting. The tests cover paging past the first page, collecting a
 * mate's prize once, reloading from the empty view, opening a mate's profile and the remind
 * banner's countdown.
 */
package com.pridadex.ui.main.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meta.avive.R;
import com.pridadex.ui.main.TabsTestSupport;
import com.pridadex.ui.main.me.OtherProfileActivity;
import com.pridadex.ui.main.team.domain.CollectMatePrizeEvent;
import com.pridadex.ui.main.team.domain.TeamMate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import stub.backend.Accounts;
import stub.backend.AirdropRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Returns the first child fragment of the team tab that is of the given type. When none is
     * attached, it throws an AssertionError naming the type.
     */
    private static <T extends BaseTeamClassFragment> T page(TeamFragment team, Class<T> type) {
        for (Fragment fragment : team.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The team tab of the main screen, once both mate lists have answered. */
    private static TeamOneClassFragment levelOne(int mates) throws Exception {
        TeamFragment team = TabsTestSupport.openTab(1, TeamFragment.class);
        // Both pages must be attached before the lookup, as page would otherwise fail on a
        // fragment that is still being added.
        StandInRule.await(() -> team.getChildFragmentManager().getFragments().size() == 2);
        TeamOneClassFragment one = page(team, TeamOneClassFragment.class);
        // A count alone is not enough: with zero mates it holds before any answer, so the stopped
        // refresh shows the first load is done.
        StandInRule.await(() -> one.getItemList().getItemCount() == mates && !one.refreshLayout.isRefreshing());
        return one;
    }

    @Test
    public void theMateListsShowBothLevelsAndPageOnAsTheUserScrolls() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        Accounts.Account first = null;
        // The bound is inclusive, giving one account more than a page; with a page size of 20 this
        // makes 21 mates, so a second page exists.
        for (int i = 0; i <= ProfileRoutes.PAGE_SIZE; i++) {
            Accounts.Account mate = standIn.server.accounts.create("mate" + i + "@example.org");
            mate.inviter = ann;
            first = first == null ? mate : first;
        }
        // Carol is invited by the first mate, making her the only second-level mate of ann.
        standIn.server.accounts.create("carol@example.org").inviter = first;
        // Starting a mint now, in epoch seconds, is what gives the first mate the minting status
        // asserted below.
        standIn.area(AirdropRoutes.class).mint(first.id).startedAt = System.currentTimeMillis() / 1000;

        // Only the first page is expected at first, one row short of all the mates.
        TeamOneClassFragment one = levelOne(ProfileRoutes.PAGE_SIZE);
        TeamMate mate = one.getItemList().getItem(0);
        assertEquals(first.id, mate.userId);
        assertEquals("minting", mate.mintStatus);
        TeamTwoClassFragment two = page((TeamFragment) one.getParentFragment(), TeamTwoClassFragment.class);
        StandInRule.await(() -> two.getItemList().getItemCount() == 1);

        // Scrolling to the end asks for the next page, which brings in the one mate left over.
        TabsTestSupport.scrollToEnd(one.recyclerView);
        StandInRule.await(() -> one.getItemList().getItemCount() == ProfileRoutes.PAGE_SIZE + 1);
    }

    @Test
    public void aMatesPrizeIsPaidOnceAndASecondCollectGetsTheServersReason() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        Accounts.Account bob = standIn.server.accounts.create("bob@example.org");
        bob.inviter = ann;
        standIn.area(AirdropRoutes.class).mint(bob.id).startedAt = System.currentTimeMillis() / 1000;
        TeamOneClassFragment one = levelOne(1);
        TeamMate mate = one.getItemList().getItem(0);
        View row = one.recyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.get_wrapper).getVisibility());

        row.findViewById(R.id.teammate_get_button).performClick();
        // The same TeamMate object is updated in place once the server answers, so its reward
        // field can be polled.
        StandInRule.await(() -> mate.inviteReward == 1);
        assertEquals(ProfileRoutes.LEVEL1_PRIZE, standIn.area(ProfileRoutes.class).btc(ann.id));
        StandInRule.await(() -> one.recyclerView.getChildAt(0).findViewById(R.id.get_wrapper).getVisibility() == View.INVISIBLE);

        // A tap on the row as it stood before the answer asks once more.
        EventBus.getDefault().post(new CollectMatePrizeEvent(mate, 0));
        StandInRule.await(() -> "bonus not available".equals(ShadowToast.getTextOfLatestToast()));
        // The balance still holds a single prize, so the refused second collect paid nothing.
        assertEquals(ProfileRoutes.LEVEL1_PRIZE, standIn.area(ProfileRoutes.class).btc(ann.id));
    }

    @Test
    public void aMateTapOpensTheMatesProfileAndAnEmptyListReloadsOnTap() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        TeamOneClassFragment one = levelOne(0);
        View empty = one.recyclerView.j.emptyView;
        assertEquals(View.VISIBLE, empty.getVisibility());

        Accounts.Account bob = standIn.server.accounts.create("bob@example.org");
        bob.inviter = ann;
        // Bob joined after the empty answer, so he appears only because tapping the empty view
        // loads the list again.
        empty.performClick();
        StandInRule.await(() -> one.getItemList().getItemCount() == 1);

        one.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(one.requireActivity()).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), started.getComponent().getClassName());
        // The mate's id travels as a string extra named USER_ID.
        assertEquals(String.valueOf(bob.id), started.getStringExtra("USER_ID"));
    }

    @Test
    public void remindingTheTeamStartsTheCountdownToTheNextReminder() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        standIn.server.accounts.create("bob@example.org").inviter = ann;

        TeamFragment team = TabsTestSupport.openTab(1, TeamFragment.class);
        TextView button = team.requireView().findViewById(R.id.banner_button);
        // A team with mates shows the banner; it was never reminded, so it may be now.
        StandInRule.await(() -> team.requireView().findViewById(R.id.banner_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(team.getString(R.string.remind_team), button.getText().toString());

        button.performClick();
        // The label becomes a countdown; text starting 23:59: means the next reminder is just
        // under 24 hours away.
        StandInRule.await(() -> button.getText().toString().startsWith("23:59:"));
    }
}
