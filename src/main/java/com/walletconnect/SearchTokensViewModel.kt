package com.walletconnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.ChainService
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.data.event.TokenRefreshEvent
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The current chain's service: EVM chains use the EVM service, the others Solana's. */
internal fun currentChainService(): ChainService =
    if (ParticleNetwork.isEvmChain()) ParticleNetwork.evm else ParticleNetwork.solana

/**
 * The token search and hidden-token lists' state. Their rows come from the chain's token list
 * (spl_token) joined with the wallet's display state (token_info): 2 added by the user, -1 added
 * and switched off, 1 listed by the server and shown, 0 listed and not shown, -2/-3 hidden, no row
 * not in the wallet yet; rows of state 10 and 20 are the list's two section titles.
 */
class SearchTokensViewModel : ViewModel() {

    /** Writes the two section-title rows for this chain when they are missing. */
    suspend fun loadCachedTokens() {
        val dao = DBService.tokenInfoDao
        for (state in listOf(DISPLAY_TITLE_ADDED, DISPLAY_TITLE_OTHERS)) {
            if (!dao.isSeparateAddressExist(ParticleNetwork.chainName, ParticleNetwork.chainId, state)) {
                dao.insertSeparateAddress(
                    TokenInfo(
                        "", ParticleNetwork.chainName, ParticleNetwork.chainId, "separate_$state", null,
                        BigInteger.ZERO, 0, state, 0L, BigInteger.ONE
                    )
                )
            }
        }
    }

    /** Reloads the wallet's balances from the server; the lists page from the database. */
    fun refresh() {
        viewModelScope.launch {
            try {
                currentChainService().getTokensAndNFTs(ParticleNetwork.getWalletAddress())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A row's switch: a shown token is switched off, any other (not added, switched off) is
     * shown (toggleTokenStatus for the chain's listed tokens); a hidden one is marked to be shown
     * again (toggleStatusHidden), which takes effect when the hidden-token screen closes. The
     * wallet's token list reloads.
     */
    fun switchDisplay(item: SplTokenJoinTokenInfo) {
        val token = item.splToken ?: return
        viewModelScope.launch {
            when (val state = item.displayState) {
                null, 0, 1 -> toggleTokenStatus(item)
                -2, -3 -> toggleStatusHidden(item)
                else -> DBService.tokenInfoDao.updateState(
                    ParticleNetwork.getWalletAddress(), token.chainName, token.chainId, token.address,
                    switchedState(state), System.currentTimeMillis()
                )
            }
            EventBus.getDefault().post(TokenRefreshEvent())
        }
    }

    companion object {
        const val DISPLAY_ADDED = 2
        const val DISPLAY_TITLE_ADDED = 10
        const val DISPLAY_TITLE_OTHERS = 20

        /** Shown in the wallet, or (-3) a hidden token marked to be shown again. */
        fun isShown(state: Int?): Boolean = state == 1 || state == DISPLAY_ADDED || state == -3

        /** 2 <-> -1 for the user's own tokens. */
        fun switchedState(state: Int): Int = if (state == DISPLAY_ADDED) -1 else DISPLAY_ADDED
    }
}

/** The hidden-token screen's state: its list pages from the database, refreshed from the server. */
class HiddenTokenViewModel : ViewModel() {
    fun refresh() {
        viewModelScope.launch {
            try {
                currentChainService().getTokensAndNFTs(ParticleNetwork.getWalletAddress())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
