package com.pridadex.ui.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.avive.R;
import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.nft.NFTGroupListActivity;
import com.walletconnect.BadgeDetailDialog;
import com.walletconnect.NftDetailDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import org.json.JSONObject;

import stub.backend.Accounts;
import stub.backend.AirdropRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheSignedInUsersCardWithBalanceBadgesAndIdentity() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        AirdropRoutes.Mint mint = standIn.area(AirdropRoutes.class).mint(ann.id);
        mint.startedAt = System.currentTimeMillis() / 1000;
        mint.vv = new BigDecimal("12.5");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView name = activity.findViewById(R.id.name_tv);
        StandInRule.await(() -> name.getText().length() > 0);

        assertEquals("ann", name.getText().toString());
        assertEquals("ID: " + ann.id, ((TextView) activity.findViewById(R.id.id_tv)).getText().toString());
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.vv_coin_balance_tv)).getText().toString());
        // The own profile has no back button; settings and wallet are there.
        assertEquals(View.GONE, activity.findViewById(R.id.back_button).getVisibility());
        // A user whose airdrop started is a citizen.
        StandInRule.await(() -> activity.findViewById(R.id.user_digital_id_layout).getVisibility() == View.VISIBLE);
        assertEquals("Citizen #" + ann.id, ((TextView) activity.findViewById(R.id.user_digital_id_tv)).getText().toString());
        StandInRule.await(() -> me.mBadgeInfoController.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aBadgeTappedOnTheCardOpensItsDetailWhereItBecomesTheAvatar() throws Exception {
        standIn.signIn("ann@example.org");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        RecyclerView badges = activity.findViewById(R.id.badge_rv);
        StandInRule.await(() -> badges.getChildCount() == 1);

        badges.getChildAt(0).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof BadgeDetailDialog);
        BadgeDetailDialog detail = (BadgeDetailDialog) ShadowDialog.getLatestDialog();
        assertFalse(detail.badge.isAvatar());

        detail.findViewById(R.id.set_avatar_container).performClick();
        // Done: the detail closes and the card reloads its badges, now with the avatar one.
        StandInRule.await(() -> !detail.isShowing());
        StandInRule.await(() -> ((Badge) me.mBadgeInfoController.getAdapter().getItem(0)).isAvatar());
        assertTrue(me.mBadgeInfoController.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theGenesisNftOpensItsDetailAndAGroupRowItsList() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        ProfileRoutes profile = standIn.area(ProfileRoutes.class);
        profile.giveNft(ann.id, "genesis", "Genesis", new JSONObject().put("id", 7).put("name", "Genesis").put("glory", 73.9));
        profile.giveNft(ann.id, "hero", "Heroes", new JSONObject().put("id", 8).put("name", "Hero"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        StandInRule.await(() -> activity.findViewById(R.id.genesis_nft_container).getVisibility() == View.VISIBLE);
        assertEquals("#7", ((TextView) activity.findViewById(R.id.genesis_id_tv)).getText().toString());

        activity.findViewById(R.id.video_player_view).performClick();
        NftDetailDialog detail = (NftDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("Glory: 73.9", ((TextView) detail.findViewById(R.id.glory_tv)).getText().toString());
        detail.dismiss();

        RecyclerView groups = activity.findViewById(R.id.nft_group_rv);
        StandInRule.await(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.view_more_container).performClick();
        assertEquals(NFTGroupListActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
