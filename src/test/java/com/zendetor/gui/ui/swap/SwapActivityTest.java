package com.zendetor.gui.ui.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.pridadex.ui.main.balance.OpenWalletTest;
import com.walletconnect.AAFeeChoiceFragment;
import com.walletconnect.SwapChoiceDialog;
import com.walletconnect.SwapConfirmDialog;
import com.walletconnect.TokenRateAdapter;
import com.wallet.connect.adapter.WalletConnectAdapter;
import com.alvalix.common.IConnectAdapter;
import com.meta.avive.R;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.connect.ParticleConnect;
import com.zendetor.erc4337.ParticleNetworkBiconomy;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment;
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity;
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity;
import com.zendetor.gui.ui.wallet.WalletMainActivity;
import com.zendetor.network.WalletSDK;
import com.zendetor.network.controller.WebActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.particle.chains.ChainInfo;
import particle.auth.adapter.ParticleConnectAdapter;

import stub.backend.AuthBrowser;
import stub.backend.ChainRoutes;
import stub.backend.ProfileRoutes;
import stub.backend.StandInRule;
import stub.backend.SwapRouter;
import stub.backend.WalletAuthRoutes;

/** The wallet's swap screen, opened from the wallet home's Swap button, against the stand-in chain. */
@RunWith(RobolectricTestRunner.class)
public class SwapActivityTest {

    private static final String EMAIL = "ann@example.org";
    private static final String USDC = "0x00000000000000000000000000000000000a11ce";
    /**
     * One ether in wei, 10^18 of the smallest unit.
     */
    private static final BigInteger ETHER = BigInteger.TEN.pow(18);
    private static final String USDC_MINT = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v";
    /**
     * One SOL in lamports, 10^9 of the smallest unit.
     */
    private static final BigInteger SOL = BigInteger.TEN.pow(9);

    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Set when the chain is funded, and read by the final balance checks.
     */
    private ChainRoutes chain;
    /**
     * The funded and checked address: the EVM address, the smart account, or the Solana address,
     * depending on how the swap screen was reached.
     */
    private String wallet;
    /** The wallet's USDC (smallest unit). */
    private long walletUsdc = 500_000_000L;

    /**
     * The chain is shared SDK state that outlives a test in this JVM; tests such as the Solana one
     * change it, so every test ends by setting it back.
     */
    @After
    public void backOnTheStartChain() {
        ParticleConnect.setChain(ChainInfo.Companion.getEthereum());
    }

    /**
     * Signs ann in to the wallet from the app's balance screen, with 1 ETH and 500 USDC on Ethereum
     * (USDC at $1, ETH at $2000; the swap router holds reserves of both), opens the wallet home and
     * taps Swap.
     */
    private SwapActivity openSwap() throws Exception {
        standIn.signIn(EMAIL);
        // Logging out clears any wallet left in the SDK by an earlier test before the balance
        // screen is built.
        WalletSDK.INSTANCE.logout();
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        View row = balance.findViewById(R.id.mpc_wrapper);
        // The wallet row is clicked only after the balance screen has made it visible.
        StandInRule.await(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        // The row click opens the auth page, and signOnPage answers it and returns the wallet
        // home's intent.
        Intent home = signOnPage(WalletMainActivity.class);
        wallet = standIn.area(WalletAuthRoutes.class).userOf(EMAIL).evmAddress();
        return openSwap(home);
    }

    /** The same from the AA wallet's home (BalanceActivity's AA row), with the host's Biconomy key: the smart account holds the coins. */
    private SwapActivity openAaSwap() throws Exception {
        standIn.area(ProfileRoutes.class).setWalletStatus(standIn.signIn(EMAIL).id, 4, 4);
        Intent home = OpenWalletTest.tapAndSignIn(R.id.aa_wrapper, EMAIL);
        // The map gives chain 1 a key, which turns smart-account mode on for the chain the tests
        // fund.
        ParticleNetworkBiconomy.initBiconomyMode(ParticleNetwork.INSTANCE, Map.of(1L, "stand-in"));
        // The coins go to the smart account derived from the user's EVM address, not to that
        // address itself.
        wallet = ChainRoutes.smartAccountOf(standIn.area(WalletAuthRoutes.class).userOf(EMAIL).evmAddress());
        return openSwap(home);
    }

    private SwapActivity openSwap(Intent home) throws Exception {
        chain = standIn.area(ChainRoutes.class);
        // On chain 1, the wallet gets 1 ETH and the router gets 10 ETH of reserve.
        chain.fund(1, wallet, ETHER);
        chain.fund(1, SwapRouter.ADDRESS, ETHER.multiply(BigInteger.TEN));
        // USDC has 6 decimals, so the default 500_000_000 is 500 USDC, and the router's
        // 1_000_000_000_000 is 1,000,000 USDC.
        chain.addToken(1, USDC, "USD Coin", "USDC", 6, Map.of(wallet, BigInteger.valueOf(walletUsdc),
                SwapRouter.ADDRESS, BigInteger.valueOf(1_000_000_000_000L)));
        // Prices are in dollars: ETH at 2000 and USDC at 1, so 100 USDC quotes at 100 / 2000 =
        // 0.05 ETH.
        chain.setPrice(1, "native", 2000);
        chain.setPrice(1, USDC, 1);

        return openSwapFrom(home);
    }

    /** Opens the wallet home and taps Swap. */
    private SwapActivity openSwapFrom(Intent home) throws Exception {
        WalletMainActivity main = Robolectric.buildActivity(WalletMainActivity.class, home).setup().get();
        Intent[] swap = {null};
        // The Swap tap is repeated, with a second of looper time each round, until the queue
        // yields a SwapActivity intent; any other intent taken off the queue meanwhile is dropped
        // by next.
        waitFor(() -> {
            main.findViewById(R.id.btnSwap).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            swap[0] = next(SwapActivity.class);
            return swap[0] != null;
        });
        SwapActivity activity = Robolectric.buildActivity(SwapActivity.class, swap[0]).setup().get();
        // The swap screen counts as ready once its balance text is filled.
        waitFor(() -> text(activity, R.id.tvBalance).length() > 0);
        return activity;
    }

    /** The wallet's auth page (WebActivity) opened in the browser, which answers for the user; returns the next screen. */
    private Intent signOnPage(Class<?> then) throws Exception {
        // page[0] holds the auth page's intent and later the next screen's intent; page[1] holds
        // the browser intent the page starts.
        Intent[] page = {null, null};
        waitFor(() -> (page[0] = next(WebActivity.class)) != null);
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page[0]).setup();
        // null matches the intent without a target class, the one meant for the browser.
        waitFor(() -> (page[1] = next(null)) != null);
        // AuthBrowser answers the browser intent for the user, and its result reaches the auth
        // page as a new intent.
        web.newIntent(AuthBrowser.open(page[1], EMAIL));
        // null is passed when only the signing matters and no screen follows it.
        if (then == null) {
            return null;
        }
        waitFor(() -> (page[0] = next(then)) != null);
        return page[0];
    }

    /** The next started screen if it is of that class (null: one opened by action, the browser). */
    private static Intent next(Class<?> screen) {
        // The intent is taken off the queue whether or not it matches, so a non-matching one is
        // lost.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With screen null, only an intent without a component matches; otherwise the component's
        // class name must equal the screen's name.
        boolean match = next != null && (screen == null ? next.getComponent() == null
                : next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()));
        return match ? next : null;
    }

    /** Runs the main looper (its clock too: the screen waits before it polls the chain) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 20-second deadline runs on the wall clock, while each round advances the looper's
        // clock by 100 ms and then sleeps 10 ms of real time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static String text(SwapActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Picks the token to receive by tapping its row, with its symbol, in the token picker (the
     * stored list, which other tests' chains also filled, shows until the chain's list comes in).
     */
    private static void pickToToken(SwapActivity activity, String symbol, String address) throws Exception {
        // The lower token row opens the picker for a result.
        activity.findViewById(R.id.llBottomToken).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<WalletChoiceTokensActivity> chooser = Robolectric.buildActivity(WalletChoiceTokensActivity.class, pick).setup();
        RecyclerView tokens = chooser.get().findViewById(R.id.recyclerView);
        View[] row = {null};
        waitFor(() -> {
            for (int i = 0; i < tokens.getChildCount(); i++) {
                // Rows are matched through their adapter position, so that the shown symbol and
                // the adapter's token for that row can both be checked.
                int position = tokens.getChildAdapterPosition(tokens.getChildAt(i));
                if (position == RecyclerView.NO_POSITION || position >= tokens.getAdapter().getItemCount()) {
                    continue; // a row drawn before the list last changed, not laid out again yet
                }
                SplTokenJoinTokenInfoRate token = ((TokenRateAdapter) tokens.getAdapter()).peek(position);
                // Both the symbol and the address, ignoring case, must match, because the stored
                // list can show tokens of other chains that share the symbol.
                if (((TextView) tokens.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(symbol)
                        && token != null && token.getAddress().equalsIgnoreCase(address)) {
                    row[0] = tokens.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // The click sets the picker's result, which is then handed to the swap screen by hand.
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(pick, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        // The picker is torn down after its result is taken.
        chooser.pause().stop().destroy();
        // The pick is complete once the swap screen shows the symbol as its lower token.
        waitFor(() -> text(activity, R.id.tvBottomTokenName).equals(symbol));
    }

    /**
     * Waits for a dialog fragment of the given type whose dialog holds the view id; peek stores
     * the view as the stream passes it, and findFirst stops at the first such dialog.
     */
    private static View dialogView(SwapActivity activity, Class<? extends DialogFragment> type, int id) throws Exception {
        View[] found = {null};
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).filter(d -> d != null && d.findViewById(id) != null)
                .peek(d -> found[0] = d.findViewById(id)).findFirst().isPresent());
        return found[0];
    }

    @Test
    public void swapsTokensForEtherAfterApprovingTheRouterToTakeThem() throws Exception {
        SwapActivity swap = openSwap();
        // USDC becomes the lower token, and the flip then makes it the token paid, so the balance
        // shown becomes the wallet's 500 USDC.
        pickToToken(swap, "USDC", USDC);
        swap.findViewById(R.id.ivSwapFromTo).performClick();
        waitFor(() -> text(swap, R.id.tvBalance).equals("500 USDC"));
        ((EditText) swap.findViewById(R.id.etAmount)).setText("100");
        // A slippage pick asks for a new quote: the router is not yet allowed to take the USDC.
        swap.findViewById(R.id.llSlippageChoice).performClick();
        // The second slippage option, which shows as 1 once the quote is back.
        dialogView(swap, SwapChoiceDialog.class, R.id.rb2).performClick();
        dialogView(swap, SwapChoiceDialog.class, R.id.btContinue).performClick();
        View approve = swap.findViewById(R.id.btApprove);
        // The approve button shows because the router has no allowance over the wallet's USDC yet.
        waitFor(() -> approve.getVisibility() == View.VISIBLE);
        assertEquals("1", text(swap, R.id.tvSlippageValue));
        // 100 USDC at $1, paid for ETH at $2000, gives 100 / 2000 = 0.05; compareTo ignores scale,
        // so a shown 0.050 also passes.
        assertEquals(0, new BigDecimal(text(swap, R.id.tvReceiveAmount)).compareTo(new BigDecimal("0.05")));

        approve.performClick();
        // The approval is signed on the auth page, and with null no following screen is awaited.
        signOnPage(null);
        waitFor(() -> swap.findViewById(R.id.btSwapToken).isEnabled());
        swap.findViewById(R.id.btSwapToken).performClick();
        dialogView(swap, SwapConfirmDialog.class, R.id.btContinue).performClick();
        signOnPage(null);

        // 500_000_000 less 100_000_000 leaves 400 USDC, and 1 + 1/25 = 1.04 ETH, so the balance
        // check holds as long as the two fees together stay under 0.01 ETH.
        waitFor(() -> chain.tokenBalance(1, USDC, wallet).equals(BigInteger.valueOf(400_000_000L)));
        // 0.05 ETH came in, less the two transactions' fees.
        assertTrue(chain.balance(1, wallet).compareTo(ETHER.add(ETHER.divide(BigInteger.valueOf(25)))) > 0);
    }

    @Test
    public void theAaWalletSwapsTokensForEtherPayingTheFeeItPicks() throws Exception {
        SwapActivity swap = openAaSwap();
        pickToToken(swap, "USDC", USDC);
        swap.findViewById(R.id.ivSwapFromTo).performClick();
        waitFor(() -> text(swap, R.id.tvBalance).equals("500 USDC"));
        ((EditText) swap.findViewById(R.id.etAmount)).setText("100");
        swap.findViewById(R.id.llSlippageChoice).performClick();
        // Continue is pressed without choosing any slippage option, and the quote is requested
        // from there.
        dialogView(swap, SwapChoiceDialog.class, R.id.btContinue).performClick();
        // The smart account approves the router within the swap's own user operation.
        waitFor(() -> swap.findViewById(R.id.btSwapToken).isEnabled());
        assertEquals(View.GONE, swap.findViewById(R.id.btApprove).getVisibility());
        swap.findViewById(R.id.btSwapToken).performClick();
        dialogView(swap, SwapConfirmDialog.class, R.id.btContinue).performClick();

        Intent[] choice = {null};
        // The fee screen is started for a result after the confirmation, and any other intents
        // taken off the queue in between are skipped.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(swap).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && AAFeeChoiceActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                choice[0] = next.intent;
            }
            return choice[0] != null;
        });
        // The extras carry the app's own classes, so their class loader is set before the fee
        // screen reads them.
        choice[0].setExtrasClassLoader(AAFeeChoiceActivity.class.getClassLoader());
        AAFeeChoiceActivity fees = Robolectric.buildActivity(AAFeeChoiceActivity.class, choice[0]).setup().get();
        // The fee sheet is added under the tag javaClass and is looked up by that tag once it is
        // added.
        waitFor(() -> fees.getSupportFragmentManager().findFragmentByTag("javaClass") != null);
        AAFeeChoiceFragment sheet = (AAFeeChoiceFragment) fees.getSupportFragmentManager().findFragmentByTag("javaClass");
        waitFor(() -> sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The first fee option is picked before sending.
        sheet.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llFeeItem).performClick();
        sheet.getBinding().btSend.performClick();
        Intent result = shadowOf(fees).getResultIntent();
        // A missing result intent is replaced by an empty one before the fee screen's result is
        // delivered to the swap screen.
        shadowOf(swap).receiveResult(choice[0], shadowOf(fees).getResultCode(), result == null ? new Intent() : result);
        signOnPage(null);
        // The sheet closes on the operation's hash: the swap is done.
        waitFor(() -> swap.getSupportFragmentManager().getFragments().stream().noneMatch(SwapConfirmDialog.class::isInstance));

        // Gasless: the smart account sold 100 USDC for 0.05 ETH and paid nothing for it.
        waitFor(() -> chain.tokenBalance(1, USDC, wallet).equals(BigInteger.valueOf(400_000_000L)));
        // Exactly 1 + 1/20 = 1.05 ETH: the 0.05 ETH came in, and no fee was taken from the
        // account.
        assertEquals(ETHER.add(ETHER.divide(BigInteger.valueOf(20))), chain.balance(1, wallet));
    }

    @Test
    public void theSolanaWalletSwapsSolForAnSplTokenOnTheChain() throws Exception {
        standIn.signIn(EMAIL);
        Intent home = OpenWalletTest.tapAndSignIn(R.id.mpc_wrapper, EMAIL);
        wallet = standIn.area(WalletAuthRoutes.class).userOf(EMAIL).solanaAddress();
        chain = standIn.area(ChainRoutes.class);
        // 1 SOL ($100) and 5 USDC; the pool holds reserves of both.
        chain.fund(101, wallet, SOL);
        // The wallet holds 1 SOL, and the pool holds 10 SOL of reserve.
        chain.fund(101, SwapRouter.SOLANA_POOL, SOL.multiply(BigInteger.TEN));
        // At 6 decimals, 5_000_000 is 5 USDC.
        chain.addSplToken(101, USDC_MINT, "USD Coin", "USDC", 6, Map.of(wallet, 5_000_000L, SwapRouter.SOLANA_POOL, 1_000_000_000_000L));
        // SOL at $100 and USDC at $1, so 0.5 SOL quotes at 0.5 × 100 = 50 USDC.
        chain.setPrice(101, "native", 100);
        chain.setPrice(101, USDC_MINT, 1);
        // The user's Solana wallet selected the SDK's own way, as a host app does.
        ParticleConnect.setChain(ChainInfo.Companion.getSolana());
        IConnectAdapter adapter = ParticleConnect.getAdapters().stream().filter(a -> a instanceof ParticleConnectAdapter).findFirst().get();
        // setWallet is a suspend function, so from Java it runs inside runBlocking, with the
        // continuation passed as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> ParticleWallet.setWallet(wallet, adapter, next));
        // openSwapFrom skips the EVM funding of openSwap(Intent), since this chain was funded
        // above.
        SwapActivity swap = openSwapFrom(home);
        pickToToken(swap, "USDC", USDC_MINT);
        ((EditText) swap.findViewById(R.id.etAmount)).setText("0.5");
        swap.findViewById(R.id.llSlippageChoice).performClick();
        dialogView(swap, SwapChoiceDialog.class, R.id.btContinue).performClick();
        waitFor(() -> swap.findViewById(R.id.btSwapToken).isEnabled());
        // The quote is 0.5 × 100 = 50 USDC.
        assertEquals(0, new BigDecimal(text(swap, R.id.tvReceiveAmount)).compareTo(new BigDecimal(50)));
        swap.findViewById(R.id.btSwapToken).performClick();
        dialogView(swap, SwapConfirmDialog.class, R.id.btContinue).performClick();
        signOnPage(null);

        // The signed swap ran on the chain: 0.5 SOL and one signature's fee for 50 USDC.
        waitFor(() -> chain.splBalance(101, USDC_MINT, wallet) == 55_000_000L);
        // 5 USDC plus the 50 bought gives the awaited 55_000_000; of the 1 SOL, half was sold and
        // 5000 lamports paid the fee.
        assertEquals(SOL.divide(BigInteger.TWO).subtract(BigInteger.valueOf(5000)), chain.balance(101, wallet));
    }

    @Test
    public void swapWithAnUnconnectedWalletConnectWalletShowsItsConnectSheet() throws Exception {
        standIn.signIn(EMAIL);
        OpenWalletTest.tapAndSignIn(R.id.mpc_wrapper, EMAIL);
        wallet = standIn.area(WalletAuthRoutes.class).userOf(EMAIL).evmAddress();
        // The selected wallet is a WalletConnect one without a session.
        IConnectAdapter adapter = ParticleConnect.getAdapters().stream().filter(a -> a instanceof WalletConnectAdapter).findFirst().get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> ParticleWallet.setWallet(wallet, adapter, next));
        // Opened as the SDK's swap route opens it (PNRouter.navigatorSwap): the home would log that wallet out.
        SwapActivity swap = Robolectric.buildActivity(SwapActivity.class,
                SwapActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // With no relay online here the sheet's pairing fails and the sheet closes again: it counts that it showed.
        boolean[] shown = {false};
        // false limits the callbacks to fragments of the swap screen's own manager, not nested
        // ones.
        swap.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                // |= keeps the flag set after the sheet has closed again.
                shown[0] |= fragment instanceof WalletConnectTabFragment;
            }
        }, false);
        // The swap button is tapped with no amount or quote, and the test waits for the connect
        // sheet to appear.
        swap.findViewById(R.id.btSwapToken).performClick();
        waitFor(() -> shown[0]);
    }

    @Test
    public void anAmountOverTheBalanceIsRefusedWithoutAQuote() throws Exception {
        // The wallet holds only ETH: the picker lists the chain's listed tokens.
        walletUsdc = 0;
        // With walletUsdc at 0, the wallet is funded with no USDC.
        SwapActivity swap = openSwap();
        ((EditText) swap.findViewById(R.id.etAmount)).setText("2");
        // 2 ETH exceeds the 1 ETH funded, so the error shows as soon as the amount is typed.
        assertEquals(swap.getString(R.string.pn_not_enough_balance), text(swap, R.id.tvAmountErrorInfo));

        pickToToken(swap, "USDC", USDC);
        // Two seconds of looper time pass before the checks that no amount is quoted and that
        // swapping stays off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(swap, R.id.tvReceiveAmount));
        assertFalse(swap.findViewById(R.id.btSwapToken).isEnabled());
        // Nothing left the wallet: it still holds the 1 ETH it was funded with.
        assertEquals(ETHER, chain.balance(1, wallet));
    }

    @Test
    public void switchingTheChainRefreshesTheScreenOnIt() throws Exception {
        SwapActivity swap = openSwap();
        // The chain picker is started but not run, and its result is handed back directly.
        swap.findViewById(R.id.llChainChange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(swap).getNextStartedActivityForResult().intent;
        // The result code and the name and id extras given here are what the swap screen reads as
        // the chosen chain.
        shadowOf(swap).receiveResult(picker, 400, new Intent().putExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT", "Polygon")
                .putExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 137L));

        // The screen counts as refreshed once both the chain name and the top token, now the
        // chain's native currency symbol, have changed.
        waitFor(() -> text(swap, R.id.chainName).equals("Polygon")
                && text(swap, R.id.tvTopTokenName).equals(ChainInfo.Companion.getPolygon().getNativeCurrency().getSymbol()));
        // The choice is also written to the shared SDK state, which the @After method sets back.
        assertEquals(137L, ParticleNetwork.INSTANCE.getChainId());
    }
}
