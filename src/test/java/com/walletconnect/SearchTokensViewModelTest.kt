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

    private fun displayStateAfter(viewModel: SearchTokensViewModel, item: SplTokenJoinTokenInfo): Int? {
        viewModel.switchDisplay(item)
        val token = item.splToken!!
        val deadline = System.currentTimeMillis() + 5000
        var state: Int? = item.displayState
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            state = runBlocking {
                runCatching { DBService.tokenInfoDao.getWalletTokenByAddress(address, token.chainName, token.chainId, token.address) }
                    .getOrNull()?.displayState
            }
            if (state != item.displayState) break
            Thread.sleep(10)
        }
        return state
    }

    @Test
    fun switchAddsATokenThenSwitchesItOff() {
        ParticleNetwork.init(RuntimeEnvironment.getApplication(), chainInfo = ChainInfo.Ethereum)
        ParticleWallet.setWalletInfo(
            WalletInfo.createWallet(address, ParticleNetwork.chainName, ParticleNetwork.chainId, 1, "Wallet", "Particle")
        )
        val token = SplToken(ParticleNetwork.chainName, ParticleNetwork.chainId, "0xabc", "ABC", 18, "Abc", "")
        val viewModel = SearchTokensViewModel()

        try {
            assertEquals(1, displayStateAfter(viewModel, SplTokenJoinTokenInfo(token, null)))
            assertEquals(-1, displayStateAfter(viewModel, SplTokenJoinTokenInfo(token, 2)))
        } finally {
            ParticleWallet.wallet = null
        }
    }
}
