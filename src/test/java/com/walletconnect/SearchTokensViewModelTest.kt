/*
 * Checks that SearchTokensViewModel.switchDisplay writes the expected display state for a token
 * into the wallet's token table. The test registers a wallet for a fixed address on Ethereum and
 * switches one token twice: first with no state given (expected stored value 1), then with 2
 * (expected -1). displayStateAfter reads the stored state, calls the switch, then repeatedly idles
 * the main looper and rereads the table until the value differs or five seconds pass. The wallet
 * is cleared in a finally block, so later tests find no wallet set even when an assertion fails.
 */
package com.walletconnect

import android.os.Looper
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The token search's row switch: a token not in the wallet is added, an added one switched off. */
@RunWith(RobolectricTestRunner::class)
class SearchTokensViewModelTest {
    private val address = "0x1111111111111111111111111111111111111111"

    /**
     * Any exception from the DAO lookup is turned into null, the same result as a missing row, so
     * the polling loop never throws while the row is still being written.
     */
    private fun storedState(token: SplToken): Int? = runBlocking {
        runCatching { DBService.tokenInfoDao.getWalletTokenByAddress(address, token.chainName, token.chainId, token.address) }
            .getOrNull()?.displayState
    }

    /** The token's stored state once the switch has changed it. */
    private fun displayStateAfter(viewModel: SearchTokensViewModel, item: SplTokenJoinTokenInfo): Int? {
        // The token part is required here; an item without one fails with a NullPointerException
        // before the switch is called.
        val token = item.splToken!!
        // The state before the call is the baseline; the loop below waits for any value other than
        // this one.
        val before = storedState(token)
        viewModel.switchDisplay(item)
        val deadline = System.currentTimeMillis() + 5000
        var state = before
        // The loop ends on the first changed value or at the five-second deadline; on timeout the
        // unchanged value is returned and the caller's assertion reports it.
        while (System.currentTimeMillis() < deadline && state == before) {
            // Idling runs work the switch posted to the main thread; the 10 ms sleep lets work on
            // other threads finish before the next read.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            state = storedState(token)
        }
        return state
    }

    @Test
    fun switchAddsATokenThenSwitchesItOff() {
        // The SDK must be initialised before the wallet is set, because the wallet is built from
        // ParticleNetwork.chainName and chainId.
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        ParticleWallet.setWalletInfo(
            WalletInfo.createWallet(address, ParticleNetwork.chainName, ParticleNetwork.chainId, 1, "Wallet", "Particle")
        )
        // The token uses the current chain's name and id, so storedState finds it under the same
        // keys the wallet uses.
        val token = SplToken(ParticleNetwork.chainName, ParticleNetwork.chainId, "0xabc", "ABC", 18, "Abc", "")
        val viewModel = SearchTokensViewModel()

        try {
            // With null as the second part, the switch adds the token and 1 is stored.
            assertEquals(1, displayStateAfter(viewModel, SplTokenJoinTokenInfo(token, null)))
            // The same token, now given 2, is switched off and -1 is stored.
            assertEquals(-1, displayStateAfter(viewModel, SplTokenJoinTokenInfo(token, 2)))
        } finally {
            // Resetting the wallet here stops the wallet set above from leaking into other tests.
            ParticleWallet.wallet = null
        }
    }
}
