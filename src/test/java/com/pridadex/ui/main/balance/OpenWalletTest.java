package com.pridadex.ui.main.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.walletconnect.DebugConfigDialog;
import com.walletconnect.DialogUtils;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.base.model.ChainType;
import com.zendetor.base.model.UserInfo;
import com.zendetor.gui.ui.wallet.WalletMainActivity;
import com.zendetor.network.ParticleNetworkAuth;
import com.zendetor.network.WalletSDK;
import com.zendetor.network.controller.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.backend.Accounts;
import stub.backend.AuthBrowser;
import stub.backend.ChainRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;
import stub.backend.WalletAuthRoutes;

@RunWith(RobolectricTestRunner.class)
public class OpenWalletTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Taps a wallet row of BalanceActivity; the wallet SDK's login page opens in the browser, where
     * the user signs in with their email, and the page's answer comes back to the SDK. Answers the
     * screen the app then opens.
     */
    private Intent tapAndSignIn(int row, String email) throws Exception {
        // What the app's login does first (LoginPresenter): the wallet SDK drops an earlier user.
        WalletSDK.INSTANCE.logout();
        BalanceActivity activity = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        StandInRule.await(() -> activity.findViewById(row).getVisibility() == View.VISIBLE);
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class.getName())).setup();
        Intent browser = started(null);
        page.newIntent(AuthBrowser.open(browser, email));
        return started(WalletMainActivity.class.getName());
    }

    /** The next screen started of that class (null: one opened by action, the browser). */
    private static Intent started(String screen) throws Exception {
        Intent[] found = {null};
        StandInRule.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && (screen == null ? next.getComponent() == null
                    : next.getComponent() != null && screen.equals(next.getComponent().getClassName()))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return found[0];
    }

    @Test
    public void theMpcRowSignsTheUserInToTheWalletAndOpensItsHome() throws Exception {
        standIn.signIn("ann@example.org");

        Intent home = tapAndSignIn(R.id.mpc_wrapper, "ann@example.org");

        // The wallet SDK holds the login the auth page gave back: that user and their wallets.
        WalletAuthRoutes.User user = standIn.area(WalletAuthRoutes.class).userOf("ann@example.org");
        UserInfo login = ParticleNetworkAuth.getUserInfo(ParticleNetwork.INSTANCE);
        assertEquals("ann@example.org", login.getEmail());
        assertEquals(user.evmAddress(), login.getWallet(ChainType.EVM).getPublicAddress());
        assertEquals(user.solanaAddress(), login.getWallet(ChainType.Solana).getPublicAddress());
        // The home opens on the user's EVM wallet, as the plain (MPC) wallet.
        assertFalse(ParticleNetwork.getBiconomyService().isBiconomyModeEnable());
        Activity wallet = Robolectric.buildActivity(WalletMainActivity.class, home).setup().get();
        TextView address = wallet.findViewById(com.zendetor.gui.R.id.tvAddress);
        StandInRule.await(() -> address.getText().toString().equals(user.evmAddress()));
    }

    @Test
    public void theAaRowOpensTheHomeOnTheUsersSmartAccount() throws Exception {
        Accounts.Account ann = standIn.signIn("ann@example.org");
        standIn.area(ProfileRoutes.class).setWalletStatus(ann.id, 4, 4);

        Intent home = tapAndSignIn(R.id.aa_wrapper, "ann@example.org");

        assertTrue(ParticleNetwork.getBiconomyService().isBiconomyModeEnable());
        // The home shows the smart account the chain gave for the user's EVM wallet.
        String owner = standIn.area(WalletAuthRoutes.class).userOf("ann@example.org").evmAddress();
        Activity wallet = Robolectric.buildActivity(WalletMainActivity.class, home).setup().get();
        TextView address = wallet.findViewById(com.zendetor.gui.R.id.tvAddress);
        StandInRule.await(() -> address.getText().toString().equals(ChainRoutes.smartAccountOf(owner)));
    }

    @Test
    public void theDebugDialogOpensTheWalletHomeInEitherModeOnceTheUserSignedInToTheWallet() throws Exception {
        standIn.signIn("ann@example.org");
        tapAndSignIn(R.id.mpc_wrapper, "ann@example.org");
        DebugConfigDialog dialog = new DebugConfigDialog(Robolectric.buildActivity(Activity.class).setup().get());
        DialogUtils.show(dialog);

        dialog.findViewById(R.id.open_aa_wallet).performClick();
        started(WalletMainActivity.class.getName());
        assertTrue(ParticleNetwork.getBiconomyService().isBiconomyModeEnable());

        dialog.findViewById(R.id.open_wallet).performClick();
        started(WalletMainActivity.class.getName());
        assertFalse(ParticleNetwork.getBiconomyService().isBiconomyModeEnable());

        // Signed out of the wallet, the wallet home does not open (the router's login check).
        WalletSDK.INSTANCE.logout();
        dialog.findViewById(R.id.open_wallet).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
