package com.pridadex.ui.main.team;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.meta.avive.R;
import com.pridadex.ui.main.team.domain.TeamMate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Accounts;
import stub.backend.AirdropRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private static <T extends BaseTeamClassFragment> T page(TeamFragment team, Class<T> type) {
        for (Fragment fragment : team.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void listsTheMatesTheUserInvitedAndTheirInviteesOnTheSecondLevel() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        Accounts.Account bob = standIn.server.accounts.create("bob@example.org");
        bob.inviter = ann;
        Accounts.Account carol = standIn.server.accounts.create("carol@example.org");
        carol.inviter = bob;
        standIn.area(AirdropRoutes.class).mint(bob.id).startedAt = System.currentTimeMillis() / 1000;

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeamFragment team = new TeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, team).commitNow();
        StandInRule.await(() -> team.getChildFragmentManager().getFragments().size() == 2);
        TeamOneClassFragment one = page(team, TeamOneClassFragment.class);
        TeamTwoClassFragment two = page(team, TeamTwoClassFragment.class);
        StandInRule.await(() -> one.getItemList().getItemCount() == 1 && two.getItemList().getItemCount() == 1);

        TeamMate mate = one.getItemList().getItem(0);
        assertEquals(bob.id, mate.userId);
        assertEquals("minting", mate.mintStatus);
        // Bob's airdrop earned Ann a prize she has not collected yet.
        assertEquals(2, mate.inviteReward);
        assertEquals(carol.id, two.getItemList().getItem(0).userId);
        assertEquals("not_open", two.getItemList().getItem(0).mintStatus);
    }

    @Test
    public void remindingTheTeamStartsTheCountdownToTheNextReminder() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        standIn.server.accounts.create("bob@example.org").inviter = ann;

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TeamFragment team = new TeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, team).commitNow();
        TextView button = activity.findViewById(R.id.banner_button);
        // A team with mates shows the banner; it was never reminded, so it may be now.
        StandInRule.await(() -> activity.findViewById(R.id.banner_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.remind_team), button.getText().toString());

        button.performClick();
        StandInRule.await(() -> button.getText().toString().startsWith("23:59:"));
    }
}
