package com.pridadex.ui.main.balance;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Accounts;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void showsTheWalletRowsOfTheUsersWalletStatus() throws Exception {
        standIn.signIn("ann@example.org");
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
        standIn.area(ProfileRoutes.class).setWalletStatus(ann.id, 2, 0);
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        StandInRule.await(() -> activity.findViewById(R.id.mpc_wrapper).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.aa_wrapper).getVisibility());
        assertEquals(activity.getString(R.string.mpc_ac_under_review), ((TextView) activity.findViewById(R.id.mpc_wallet_tv)).getText().toString());
        activity.findViewById(R.id.mpc_wrapper).performClick();
        assertEquals(activity.getString(R.string.under_review_tips), ShadowToast.getTextOfLatestToast());
    }
}
