package com.zendetor.gui.ui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridadex.ui.main.balance.OpenWalletTest;
import com.alvalix.common.IConnectAdapter;
import com.walletconnect.GasEstimateDialog;
import com.walletconnect.SolTransAdapter;
import com.zendetor.api.ParticleNetworkApiKt;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.connect.ParticleConnect;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.R;
import com.zendetor.gui.router.RouterPath;
import com.zendetor.gui.WalletSession;
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity;
import com.zendetor.gui.utils.Constants;
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity;
import com.zendetor.network.controller.WebActivity;
import com.zendetor.gui.ui.wallet.WalletMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.particle.chains.ChainInfo;
import particle.auth.adapter.ParticleConnectAdapter;
import stub.backend.ChainRoutes;
import stub.backend.StandInRule;
import stub.backend.WalletAuthRoutes;

/** Sending from the wallet home (MPC wallet), on EVM and on Solana, against the stand-in chain. */
@RunWith(RobolectricTestRunner.class)
public class WalletSendTest {

    private static final String EMAIL = "ann@example.org";
    private static final String EVM_TO = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed";
    private static final String USDC = "0xA0b86991c6218b36c1d19D4a2e9Eb0cE3606eB48";
    private static final String USDC_MINT = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v";
    private static final String SOL_TO = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM";

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Set by openSend; the chain and user found there are reused by the assertions and by
     * assertHomeShowsBalance.
     */
    private ChainRoutes chain;
    private WalletAuthRoutes.User user;
    /**
     * The intent that opens the wallet home, kept so assertHomeShowsBalance can open a fresh home
     * on it.
     */
    private Intent home;

    /** The SDK's chain is process-wide: the next test starts on the start chain again. */
    @After
    public void backOnTheStartChain() {
        ParticleConnect.setChain(ChainInfo.Companion.getEthereum());
    }

    /**
     * From BalanceActivity's MPC row to the wallet home on that network, the user's wallet funded
     * there; taps Send and answers the send screen the home opens.
     */
    private Activity openSend(ChainInfo network, BigInteger funds) throws Exception {
        standIn.signIn(EMAIL);
        // Opens the home through the MPC row, signing in on the way; the returned intent is what
        // every later home is built from.
        home = OpenWalletTest.tapAndSignIn(com.meta.avive.R.id.mpc_wrapper, EMAIL);
        chain = standIn.area(ChainRoutes.class);
        user = standIn.area(WalletAuthRoutes.class).userOf(EMAIL);
        // Funds the network's own address: the Solana address when the network's id is Solana's,
        // the EVM address otherwise, e.g. 2·10^9 lamports for the SOL test.
        chain.fund(network.getId(), network.getId() == ChainInfo.Companion.getSolana().getId() ? user.solanaAddress() : user.evmAddress(), funds);
        // Both tokens are added whatever the network: 100 USDC on chain 1 (100_000_000 at 6
        // decimals) and 5 USDC on chain 101 (5_000_000 at 6 decimals).
        chain.addToken(1, USDC, "USD Coin", "USDC", 6, Map.of(user.evmAddress(), BigInteger.valueOf(100_000_000L)));
        chain.addSplToken(101, USDC_MINT, "USD Coin", "USDC", 6, Map.of(user.solanaAddress(), 5_000_000L));
        // Compared by reference against the Ethereum instance; any other network instance leads to
        // the SDK being switched.
        if (network != ChainInfo.Companion.getEthereum()) {
            // The user's wallet of that network selected the SDK's own way, as a host app does.
            ParticleNetwork.setChainInfo(network);
            IConnectAdapter adapter = ParticleConnect.getAdapters().stream().filter(a -> a instanceof ParticleConnectAdapter).findFirst().get();
            // setWallet is a suspend function, called from Java through BuildersKt.runBlocking
            // with the continuation passed as its last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ParticleWallet.setWallet(user.solanaAddress(), adapter, c));
        }
        Activity wallet = Robolectric.buildActivity(WalletMainActivity.class, home).setup().get();
        // Only a non-Solana home is awaited until its native token is stored; the Solana home is
        // left to the Send loop below.
        if (network != ChainInfo.Companion.getSolana()) {
            StandInRule.await(WalletSession.INSTANCE::nativeTokenStored);
        }
        // A one-element array, so the lambda can store the intent it finds.
        Intent[] send = {null};
        // Send opens once the home holds the wallet's tokens.
        StandInRule.await(() -> {
            // Each round advances the clock a second, taps Send, then idles so the click's work
            // has run before the started-activity queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            wallet.findViewById(R.id.btnSend).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other screens are dropped from the queue, and the loop tries again until
            // Send starts WalletSendActivity.
            if (next != null && WalletSendActivity.class.getName().equals(next.getComponent().getClassName())) {
                send[0] = next;
            }
            return send[0] != null;
        });
        return Robolectric.buildActivity(WalletSendActivity.class, send[0]).setup().get();
    }

    /** A home opened again shows the wallet's balance as the chain now holds it (to 4 decimals). */
    private Activity assertHomeShowsBalance(long chainId, String address, int decimals) throws Exception {
        // Turns the chain's raw balance into a decimal string, e.g. 749958000000000000 wei at 18
        // decimals gives 0.749958.
        String balance = new BigDecimal(chain.balance(chainId, address)).movePointLeft(decimals).toPlainString();
        Activity wallet = Robolectric.buildActivity(WalletMainActivity.class, home).setup().get();
        // The expected text keeps four decimals by cutting five characters past the point, e.g.
        // 0.749958 gives 0.7499, matched as the start of a shown text.
        StandInRule.await(() -> shows(wallet.getWindow().getDecorView(), balance.substring(0, balance.indexOf('.') + 5)));
        return wallet;
    }

    /**
     * Walks the view tree depth first for a TextView whose text, with commas removed, starts with
     * text, e.g. "1,234.5678" matches "1234.5".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().replace(",", "").startsWith(text)) {
            // A matching but hidden TextView gives false, and the loop below goes on to its
            // siblings.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sendsEtherWithTheFeeChosenOnTheFeeSheetAndTheHomeShowsTheNewBalance() throws Exception {
        // 1 ETH in wei.
        Activity send = openSend(ChainInfo.Companion.getEthereum(), new BigInteger("1000000000000000000"));
        ((EditText) send.findViewById(R.id.etAddress)).setText(EVM_TO);
        ((EditText) send.findViewById(R.id.etSendAmount)).setText("0.25");
        TextView waitTime = send.findViewById(R.id.maxTime);
        // The wait-time label filling marks the fee estimate as loaded before the fee sheet is
        // opened.
        StandInRule.await(() -> waitTime.getText().length() > 0);

        // The fee sheet: a max fee (1.1 gwei) not above the priority fee (1.8 gwei) is refused, the
        // sheet left open; a priority fee of 0.3 gwei and a max fee of 2 gwei typed and saved.
        send.findViewById(R.id.clGasFee).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof GasEstimateDialog);
        GasEstimateDialog fees = (GasEstimateDialog) ShadowDialog.getLatestDialog();
        fees.getBinding().etTipGwei.setText("1.8");
        fees.getBinding().etMaxTipGwei.setText("1.1");
        fees.getBinding().btSave.performClick();
        // The toast is read through its view's texts, which must be exactly the one error string.
        assertEquals(List.of(send.getString(com.meta.avive.R.string.pn_tip_max_error)),
                WalletSession.INSTANCE.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(fees.isShowing());
        fees.getBinding().etTipGwei.setText("0.3");
        fees.getBinding().etMaxTipGwei.setText("2");
        fees.getBinding().btSave.performClick();
        // Idles so the sheet's save has run on the send screen before Send is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Send again (past the button's double-tap window) until the send starts, in case the
        // sheet's renewed state came in between.
        StandInRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            send.findViewById(R.id.bt_send).performClick();
            // The button turning unclickable marks the send as started; until then each round
            // waits 600 ms and taps again.
            return !send.findViewById(R.id.bt_send).isClickable();
        });
        OpenWalletTest.answerOnAuthPage(EMAIL);

        StandInRule.await(send::isFinishing);
        assertEquals(new BigInteger("250000000000000000"), chain.balance(1, EVM_TO));
        // Reads the wallet's stored transactions through the SDK's EVM API, run blocking from Java
        // as above.
        List<TransInfoEvm> sent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ParticleNetworkApiKt.getEvm(ParticleNetwork.INSTANCE).getTransactionsByAddress(user.evmAddress(), c));
        // The first transaction must carry the typed fees in wei: 0.3 gwei is 300_000_000 and 2
        // gwei is 2_000_000_000.
        assertEquals(BigInteger.valueOf(300_000_000L), Numeric.toBigInt(sent.get(0).getMaxPriorityFeePerGas()));
        assertEquals(BigInteger.valueOf(2_000_000_000L), Numeric.toBigInt(sent.get(0).getMaxFeePerGas()));
        // Reopens the home and waits for it to show what is left after 0.25 ETH and the fee.
        assertHomeShowsBalance(1, user.evmAddress(), 18);
    }

    @Test
    public void anEmptyOrUnfinishedPriorityFeeOnTheFeeSheetIsRefused() throws Exception {
        Activity send = openSend(ChainInfo.Companion.getEthereum(), new BigInteger("1000000000000000000"));
        ((EditText) send.findViewById(R.id.etAddress)).setText(EVM_TO);
        ((EditText) send.findViewById(R.id.etSendAmount)).setText("0.25");
        StandInRule.await(() -> ((TextView) send.findViewById(R.id.maxTime)).getText().length() > 0);
        send.findViewById(R.id.clGasFee).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() instanceof GasEstimateDialog);
        GasEstimateDialog fees = (GasEstimateDialog) ShadowDialog.getLatestDialog();
        // A lone point is not yet a number, and save stays disabled.
        fees.getBinding().etTipGwei.setText(".");
        assertFalse(fees.getBinding().btSave.isEnabled());
        fees.getBinding().etTipGwei.setText("");
        // An empty field, when saved, is refused with the same pn_tip_max_error toast and the
        // sheet stays open.
        fees.getBinding().btSave.performClick();
        assertEquals(List.of(send.getString(com.meta.avive.R.string.pn_tip_max_error)),
                WalletSession.INSTANCE.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(fees.isShowing());
    }

    @Test
    public void sendsAnErc20TokenPickedFromTheWalletsTokens() throws Exception {
        Activity send = openSend(ChainInfo.Companion.getEthereum(), new BigInteger("1000000000000000000"));
        // rl_token starts the token chooser for a result; its intent is taken from the send
        // screen's started-for-result queue.
        send.findViewById(R.id.rl_token).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        ActivityController<WalletChoiceTokensActivity> chooser = Robolectric.buildActivity(WalletChoiceTokensActivity.class, pick).setup();
        Activity choice = chooser.get();
        RecyclerView tokens = choice.findViewById(R.id.recyclerView);
        View[] usdc = {null};
        // Polls the laid-out children until one shows a text starting with USDC; if several match,
        // the last one is kept.
        StandInRule.await(() -> {
            for (int i = 0; i < tokens.getChildCount(); i++) {
                if (shows(tokens.getChildAt(i), "USDC")) {
                    usdc[0] = tokens.getChildAt(i);
                }
            }
            return usdc[0] != null;
        });
        usdc[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser's result code and intent are handed to the send screen by hand, as Android
        // would on return.
        shadowOf(send).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // the finished list goes as Android ends it, so it follows no later test's DB changes
        chooser.pause().stop().destroy();
        TextView token = send.findViewById(R.id.tvSubfixTokenName);
        // The label reading " USDC)" marks the chosen token as applied to the send screen.
        StandInRule.await(() -> token.getText().toString().equals(" USDC)"));

        ((EditText) send.findViewById(R.id.etAddress)).setText(EVM_TO);
        ((EditText) send.findViewById(R.id.etSendAmount)).setText("25");
        TextView waitTime = send.findViewById(R.id.maxTime);
        StandInRule.await(() -> waitTime.getText().length() > 0);
        send.findViewById(R.id.bt_send).performClick();
        OpenWalletTest.answerOnAuthPage(EMAIL);

        StandInRule.await(send::isFinishing);
        // 25 USDC at 6 decimals is 25_000_000; the recipient must receive no native value.
        assertEquals(BigInteger.valueOf(25_000_000L), chain.tokenBalance(1, USDC, EVM_TO));
        assertEquals(BigInteger.ZERO, chain.balance(1, EVM_TO));
    }

    @Test
    public void sendsSolThroughTheWalletsSignPageAndTheHomeShowsTheNewBalance() throws Exception {
        // 2 SOL, that is 2_000_000_000 lamports, on chain 101.
        Activity send = openSend(ChainInfo.Companion.getSolana(), BigInteger.valueOf(2_000_000_000L));
        ((EditText) send.findViewById(R.id.et_address)).setText(SOL_TO);
        ((EditText) send.findViewById(R.id.etSendAmount)).setText("0.5");

        // The Solana send is tapped without waiting on a fee estimate or opening a fee sheet.
        send.findViewById(R.id.bt_send).performClick();
        OpenWalletTest.answerOnAuthPage(EMAIL);

        StandInRule.await(send::isFinishing);
        // 0.5 SOL at 9 decimals is 500_000_000 lamports.
        assertEquals(BigInteger.valueOf(500_000_000L), chain.balance(101, SOL_TO));
        // Keeps the reopened home for the token and Activity checks below.
        Activity wallet = assertHomeShowsBalance(101, user.solanaAddress(), 9);
        // The home lists the wallet's SPL token too (the server names it by its mint alone).
        StandInRule.await(() -> shows(wallet.getWindow().getDecorView(), "USDC"));

        // The Activity tab lists the send; its detail shows the amount and links to the explorer.
        View root = wallet.getWindow().getDecorView();
        // Switches tabs by clicking the TextView whose text is exactly "Activity".
        WalletSession.INSTANCE.views(root).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Activity")).findFirst().get().performClick();
        // The transaction list is found as the RecyclerView backed by SolTransAdapter.
        RecyclerView list = (RecyclerView) WalletSession.INSTANCE.views(root).stream().filter(v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof SolTransAdapter).findFirst().get();
        SolTransAdapter adapter = (SolTransAdapter) list.getAdapter();
        int[] row = {-1};
        // Polls every 100 ms for a laid-out row of view type 1; if several qualify, the highest
        // position is kept.
        StandInRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == 1 && list.findViewHolderForAdapterPosition(i) != null) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        // The row's click started the detail screen, built here from that intent.
        Activity detail = Robolectric.buildActivity(WalletTokenTransDetailActivity.class,
                WalletSession.INSTANCE.started(WalletTokenTransDetailActivity.class.getName())).setup().get();
        String shown = ((TextView) detail.findViewById(R.id.tvUiamount)).getText().toString();
        // The amount is shown as negative, as outgoing 0.5.
        assertTrue(shown, shown.startsWith("-0.5"));
        detail.findViewById(R.id.rlQuery).performClick();
        // rlQuery starts a link that must end with the clicked row's signature.
        assertTrue(WalletSession.INSTANCE.started(null).getData().toString().endsWith(adapter.getItems().get(row[0]).getSignature()));
    }

    @Test
    public void aSmallPresetAmountFillsTheAmountFieldInPlainDigits() throws Exception {
        // Called only to sign in and fund the wallet; the send screen it returns is not used.
        openSend(ChainInfo.Companion.getEthereum(), new BigInteger("1000000000000000000"));
        // A host app opens the send page with an amount of 0.0005 ETH, as PNRouter's TokenSend does.
        Intent preset = new Intent(RuntimeEnvironment.getApplication(), WalletSendActivity.class).putExtra(
                RouterPath.TokenSend.toString(), new WalletSendParams(Constants.INSTANCE.getNATIVE(), EVM_TO, new BigInteger("500000000000000")));
        // The preset is 5·10^14 wei, which is 0.0005 ETH at 18 decimals, and it must appear in
        // plain digits.
        EditText amount = Robolectric.buildActivity(WalletSendActivity.class, preset).setup().get().findViewById(R.id.etSendAmount);
        StandInRule.await(() -> amount.getText().length() > 0);
        assertEquals("0.0005", amount.getText().toString());
    }

    @Test
    public void anInvalidAddressAndAnAmountOverTheBalanceAreRefused() throws Exception {
        Activity send = openSend(ChainInfo.Companion.getEthereum(), new BigInteger("1000000000000000000"));
        EditText address = send.findViewById(R.id.etAddress);
        EditText amount = send.findViewById(R.id.etSendAmount);
        TextView max = send.findViewById(R.id.tvSendCoinMax);
        // The max label filling marks the balance as loaded before amounts are checked against it.
        StandInRule.await(() -> max.getText().length() > 0);

        // This address has 38 hex digits instead of 40 and is refused with an error on the address
        // field.
        address.setText("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeA");
        amount.setText("0.25");
        send.findViewById(R.id.bt_send).performClick();
        assertEquals(send.getString(R.string.pn_address_incorrect), address.getError().toString());

        address.setText(EVM_TO);
        // 2 ETH is more than the 1 ETH funded.
        amount.setText("2");
        // A second passes before the next tap, past the button's double-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.findViewById(R.id.bt_send).performClick();
        assertEquals(send.getString(R.string.pn_amount_insufficient), amount.getError().toString());

        // Nothing went to be signed (no sign page opened), and nothing moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every intent left in the application's started queue is read, and none may target
        // WebActivity.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        }
        // The recipient still holds nothing on chain 1.
        assertEquals(BigInteger.ZERO, chain.balance(1, EVM_TO));
    }
}
