/*
 * Tests the profile tab of the main screen. It covers the card with name, id, coin balance, rank,
 * genesis NFT, tag and badges. It covers the card's links to identity, messages, settings and
 * wallet, and setting and cancelling a badge as avatar. It also covers saving and sharing a badge,
 * a box badge opening its page, and NFT details and grouped NFT lists. Most tests reach the tab
 * through openTab and wait for the name before looking further; main and me are set there and read
 * by the helpers.
 */
package com.pridadex.ui.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.meta.avive.R;
import com.pridadex.message.MessageDetailActivity;
import com.pridadex.message.domains.Message;
import com.pridadex.nft.NFTGroupListActivity;
import com.pridadex.nft.NFTListFragment;
import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.main.badge.domains.Badge;
import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.setting.SettingActivity;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.pridadex.ui.widgets.AccurateWidthTextView;
import com.walletconnect.AirdropConfigStore;
import com.walletconnect.BadgeDetailDialog;
import com.walletconnect.NftDetailDialog;
import com.walletconnect.NftInfoViewHolder;
import com.walletconnect.DefaultPrefs;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import stub.backend.Accounts;
import stub.backend.AirdropRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;
import stub.backend.TabsRoutes;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    private MainTabActivity main;
    private MeFragment me;

    /** The main screen opened by the profile tab's deep link; waits for the card. */
    private void openTab() throws Exception {
        // The IS_FIRST flag is turned off before the activity is built, so the main screen opens
        // straight away.
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // The page=main_profile query selects the fifth tab, index 4, as the assertion below
        // checks.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openapp?page=main_profile"));
        main = Robolectric.buildActivity(MainTabActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // The link also brings the main screen to the front.
        shadowOf(main).clearNextStartedActivities();
        // Kept for the badge helpers, which read its badge controller.
        me = main.findFragment(MeFragment.class);
        // A non-empty name shows that the profile has loaded.
        StandInRule.await(() -> ((TextView) main.findViewById(R.id.name_tv)).getText().length() > 0);
    }

    private String nextScreen() {
        // Takes and removes the next recorded start, so consecutive calls read consecutive
        // screens.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private Badge badge(int index) {
        // Reads the adapter item rather than a view, so the avatar state is the loaded data.
        return (Badge) me.mBadgeInfoController.getAdapter().getItem(index);
    }

    /**
     * before is a dialog from an earlier open. The latest dialog stays that old one until the new
     * dialog shows, so the wait skips it.
     */
    private BadgeDetailDialog openBadge(int index, BadgeDetailDialog before) throws Exception {
        RecyclerView badges = main.findViewById(R.id.badge_rv);
        // Waits until at least index + 1 badge rows are laid out before tapping.
        StandInRule.await(() -> badges.getChildCount() > index);
        badges.getChildAt(index).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof BadgeDetailDialog && ShadowDialog.getLatestDialog() != before);
        return (BadgeDetailDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theProfileTabShowsTheUsersCard() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // The mint gets a start time and a vv of 12.5, the value the card's coin balance must
        // show.
        AirdropRoutes.Mint mint = standIn.area(AirdropRoutes.class).mint(ann.id);
        mint.startedAt = System.currentTimeMillis() / 1000;
        mint.vv = new BigDecimal("12.5");
        ProfileRoutes profile = standIn.area(ProfileRoutes.class);
        // One tag and one genesis NFT give the card its tag icon and NFT section; the ranking_show
        // flag below turns the rank on.
        profile.addTag(ann.id, new JSONObject().put("animation", "citizen.svga").put("action_data", "https://example.org/tag"));
        profile.giveNft(ann.id, "genesis", "Genesis", new JSONObject().put("id", 7).put("name", "Genesis"));
        standIn.area(TabsRoutes.class).config.put("ranking_show", true);
        // The user taps the tab once the app config (which turns the rank on) is in.
        AirdropConfigStore.config = null;
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // Built without a link, so the tab is selected by hand once the config is in.
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StandInRule.await(() -> AirdropConfigStore.config != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.name_tv);
        StandInRule.await(() -> name.getText().length() > 0);
        me = main.findFragment(MeFragment.class);

        // Checked by type: the name view is an AccurateWidthTextView.
        assertTrue(name instanceof AccurateWidthTextView);
        assertEquals("ann", name.getText().toString());
        assertEquals("ID: " + ann.id, ((TextView) main.findViewById(R.id.id_tv)).getText().toString());
        // The balance reads 12.5 exactly as set on the mint.
        assertEquals("12.5", ((TextView) main.findViewById(R.id.vv_coin_balance_tv)).getText().toString());
        // The own profile has no back button.
        assertEquals(View.GONE, main.findViewById(R.id.back_button).getVisibility());
        StandInRule.await(() -> main.findViewById(R.id.rank_container).getVisibility() == View.VISIBLE);
        // The rank reads '# 1' for this account.
        assertEquals("# 1", ((TextView) main.findViewById(R.id.rank_count_tv)).getText().toString());
        StandInRule.await(() -> main.findViewById(R.id.genesis_nft_container).getVisibility() == View.VISIBLE);
        // With one genesis NFT given, the point balance reads 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.avive_point_balance_tv)).getText().toString());
        StandInRule.await(() -> main.findViewById(R.id.tag_status_iv).getVisibility() == View.VISIBLE);
        // The adapter holds one badge even though the test gave none.
        StandInRule.await(() -> me.mBadgeInfoController.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theCardsLinksOpenIdentityMessagesSettingsAndWallet() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // Only the mint start time is set here; the message added below is unread.
        standIn.area(AirdropRoutes.class).mint(ann.id).startedAt = System.currentTimeMillis() / 1000;
        standIn.area(TabsRoutes.class).addMessage(ann, Message.SYSTEM_NOTIFICATION, "welcome");
        openTab();

        TextView identity = main.findViewById(R.id.user_digital_id_tv);
        StandInRule.await(() -> main.findViewById(R.id.user_digital_id_layout).getVisibility() == View.VISIBLE);
        // The label is 'Citizen #' plus the account id, and a tap opens the browser screen at that
        // id's identity page.
        assertEquals("Citizen #" + ann.id, identity.getText().toString());
        identity.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.service.example/identity/" + ann.id, web.getStringExtra("url"));

        // One unread message: the red point shows, and the row opens the messages.
        StandInRule.await(() -> main.findViewById(R.id.message_red_point_view).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.message_button).performClick();
        // Each nextScreen call takes one recorded start, so each tap is matched to its own screen.
        assertEquals(MessageDetailActivity.class.getName(), nextScreen());
        main.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen());
        main.findViewById(R.id.wallet_button).performClick();
        assertEquals(BalanceActivity.class.getName(), nextScreen());
    }

    @Test
    public void aBadgeBecomesTheAvatarAndIsCancelledAgain() throws Exception {
        standIn.signIn("ann@example.org");
        openTab();
        BadgeDetailDialog detail = openBadge(0, null);
        // A badge that has not been set is not the avatar.
        assertFalse(detail.badge.isAvatar());

        detail.findViewById(R.id.set_avatar_container).performClick();
        // Done: the detail closes and the card reloads its badges, now with the avatar one.
        StandInRule.await(() -> !detail.isShowing() && badge(0).isAvatar());

        // The earlier dialog is passed so that the wait skips it.
        BadgeDetailDialog again = openBadge(0, detail);
        // The same control now offers to cancel the avatar.
        assertEquals(main.getString(R.string.cancel_badge_avatar), ((TextView) again.findViewById(R.id.avatar_tv)).getText().toString());
        again.findViewById(R.id.set_avatar_container).performClick();
        StandInRule.await(() -> !again.isShowing() && !badge(0).isAvatar());
    }

    @Test
    public void aBadgeIsSavedAndSharedAndABoxOpensItsPage() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // The box medal adds a second badge, which sits at index 1.
        standIn.area(ProfileRoutes.class).giveBoxMedal(ann.id);
        openTab();
        RecyclerView badges = main.findViewById(R.id.badge_rv);
        StandInRule.await(() -> badges.getChildCount() == 2);
        // Tapping the box badge opens its web page at once, not a detail dialog.
        badges.getChildAt(1).performClick();
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("https://m.service.example/box/" + ann.id, box.getStringExtra("url"));

        // The device's gallery (MediaStore) takes what is saved there.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The first image inserted into the gallery is expected at /1 and the second at /2; a
        // stream is registered for each to capture its bytes.
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(gallery + "/1"), saved);
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(gallery + "/2"), shared);
        BadgeDetailDialog detail = openBadge(0, null);
        detail.findViewById(R.id.download_iv).performClick();
        StandInRule.await(() -> main.getString(R.string.badge_saved).equals(ShadowToast.getTextOfLatestToast()));
        // Bytes 1 to 3 of a PNG file are the letters 'PNG', so this checks that a PNG image was
        // written.
        assertEquals("PNG", new String(saved.toByteArray(), 1, 3, StandardCharsets.US_ASCII));

        detail.findViewById(R.id.share_iv).performClick();
        // The share goes through a chooser, and the inner send intent is in its EXTRA_INTENT.
        StandInRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared image is the second gallery entry, whose bytes were written before sharing.
        assertEquals(Uri.parse(gallery + "/2"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shared.size() > 0);
        // The share text ends with the badge's share link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(badge(0).getShareLink()));
    }

    @Test
    public void theGenesisNftOpensItsDetailAndAGroupRowAPagePerTypeWhoseItemsOpenTheirs() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        ProfileRoutes profile = standIn.area(ProfileRoutes.class);
        // Three NFTs: a genesis one with a glory of 73.9, and two of different types in the hero
        // group.
        profile.giveNft(ann.id, "genesis", "Genesis", new JSONObject().put("id", 7).put("name", "Genesis").put("glory", 73.9));
        profile.giveNft(ann.id, "hero/fire", "Fire", new JSONObject().put("id", 8).put("name", "Flame"));
        profile.giveNft(ann.id, "hero/water", "Water", new JSONObject().put("id", 9).put("name", "Wave"));
        openTab();
        StandInRule.await(() -> main.findViewById(R.id.genesis_nft_container).getVisibility() == View.VISIBLE);
        // The genesis id comes from the JSON id 7, shown with a leading '#'.
        assertEquals("#7", ((TextView) main.findViewById(R.id.genesis_id_tv)).getText().toString());

        // Tapping the genesis player opens its detail dialog, which shows the glory value as
        // given.
        main.findViewById(R.id.video_player_view).performClick();
        NftDetailDialog detail = (NftDetailDialog) ShadowDialog.getLatestDialog();
        assertEquals("Glory: 73.9", ((TextView) detail.findViewById(R.id.glory_tv)).getText().toString());
        detail.dismiss();

        RecyclerView groups = main.findViewById(R.id.nft_group_rv);
        // The two hero NFTs form a single group row.
        StandInRule.await(() -> groups.getChildCount() == 1);
        groups.getChildAt(0).findViewById(R.id.view_more_container).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NFTGroupListActivity.class.getName(), list.getComponent().getClassName());
        NFTGroupListActivity nfts = Robolectric.buildActivity(NFTGroupListActivity.class, list).setup().get();
        // One tab per type, so fire and water give two.
        assertEquals(2, ((TabLayout) nfts.findViewById(R.id.tab_layout)).getTabCount());
        // The first fragment in the manager's list is the fire tab.
        NFTListFragment fire = (NFTListFragment) nfts.getSupportFragmentManager().getFragments().get(0);
        // The list fills after setup, so the test waits for an NftInfoViewHolder bound at position
        // 0.
        StandInRule.await(() -> fire.recyclerView.findViewHolderForAdapterPosition(0) instanceof NftInfoViewHolder);
        fire.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nft_iv).performClick();
        NftDetailDialog flame = (NftDetailDialog) ShadowDialog.getLatestDialog();
        // The name view shows '#' with the JSON id 8, not the name given in the JSON.
        assertEquals("#8", ((TextView) flame.findViewById(R.id.nft_name_tv)).getText().toString());
    }
}
