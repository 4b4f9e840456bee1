/*
 * Tests BalanceActivity against the wallet status set in ProfileRoutes and the balance set in
 * AirdropRoutes. The first test reaches the screen the way a user does: a deep link opens
 * MainTabActivity on the profile page, and the wallet button starts BalanceActivity. The other
 * tests build BalanceActivity directly. Each test waits for mpc_wrapper to become visible, because
 * the wallet rows show only after the status loads. It then checks the row texts, the toasts a tap
 * raises, or the intent a tap starts.
 */
package com.pridadex.ui.main.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.MainTabActivity;
import com.pridadex.ui.web.AviveJSBrowserActivity;
import com.walletconnect.DefaultPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.backend.Accounts;
import stub.backend.AirdropRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    /**
     * Each test signs in through this rule and seeds records through its areas before any activity
     * is built.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void theProfilesWalletButtonShowsTheBalancesAndApplyOpensTheApplication() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // The VV balance is shown as the plain string of this BigDecimal, "3.25".
        standIn.area(AirdropRoutes.class).mint(ann.id).vv = new BigDecimal("3.25");
        // With these status values, the MPC row reads apply_button, as the assertion further down
        // checks.
        standIn.area(ProfileRoutes.class).setWalletStatus(ann.id, 1, 0);
        DefaultPrefs.mmkv.putBoolean("IS_FIRST", false);
        // A deep link whose page parameter selects the profile page of the main screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openapp?page=main_profile"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, link).setup().get();
        // A non-empty name shows that the profile has loaded, so the wallet button is ready to be
        // tapped.
        StandInRule.await(() -> ((TextView) main.findViewById(R.id.name_tv)).getText().length() > 0);
        // Clears whatever the main screen started while opening, so the next started intent is the
        // wallet button's.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.wallet_button).performClick();

        // Builds BalanceActivity from the intent the wallet button started, so its extras are the
        // ones used.
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("3.25", ((TextView) activity.findViewById(R.id.vv_balance_tv)).getText().toString());
        // No BTC balance was seeded, and the BTC row shows "0".
        assertEquals("0", ((TextView) activity.findViewById(R.id.btc_balance_tv)).getText().toString());
        StandInRule.await(() -> activity.findViewById(R.id.mpc_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.apply_button), ((TextView) activity.findViewById(R.id.mpc_wallet_tv)).getText().toString());
        activity.findViewById(R.id.mpc_wrapper).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(AviveJSBrowserActivity.class.getName(), apply.getComponent().getClassName());
        // The application page's URL is passed in the "url" extra, with an MPC type query.
        assertEquals("https://m.service.example/wallet/apply?type=mpc", apply.getStringExtra("url"));
    }

    @Test
    public void showsTheWalletRowsOfTheUsersWalletStatus() throws Exception {
        standIn.signIn("ann@example.org");
        // With no wallet status set, the user counts as new.
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView mpc = activity.findViewById(R.id.mpc_wallet_tv);
        StandInRule.await(() -> activity.findViewById(R.id.mpc_wrapper).getVisibility() == View.VISIBLE);

        // A new user may create the MPC wallet and apply for the AA wallet.
        assertEquals(activity.getString(R.string.wallet_create), mpc.getText().toString());
        assertEquals(activity.getString(R.string.apply_button), ((TextView) activity.findViewById(R.id.aa_wallet_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallet_note_text).getVisibility());

        // The AA wallet needs the MPC wallet first.
        activity.findViewById(R.id.aa_wrapper).performClick();
        assertEquals(activity.getString(R.string.aa_wallet_create_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anMpcWalletUnderReviewOnlySaysSo() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        // The first status value of 2 is the under-review case, as the assertions below show.
        standIn.area(ProfileRoutes.class).setWalletStatus(ann.id, 2, 0);
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        StandInRule.await(() -> activity.findViewById(R.id.mpc_wrapper).getVisibility() == View.VISIBLE);

        // While the MPC wallet is under review, the AA row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.aa_wrapper).getVisibility());
        assertEquals(activity.getString(R.string.mpc_ac_under_review), ((TextView) activity.findViewById(R.id.mpc_wallet_tv)).getText().toString());
        activity.findViewById(R.id.mpc_wrapper).performClick();
        assertEquals(activity.getString(R.string.under_review_tips), ShadowToast.getTextOfLatestToast());
    }
}
