/*
 * Shows a bottom sheet with two token actions. Hiding only calls the callback the caller set.
 * Viewing closes the sheet and opens the token's page on the current chain's block explorer in a
 * browser. The explorer click reads the address that initView took from the fragment arguments, so
 * that argument must be present.
 */
package com.walletconnect

import android.app.Dialog
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.zendetor.gui.R
import network.particle.chains.ChainInfo

class TokenOptionsDialogFragment :
    BaseBottomSheetFragment<TokenOptionsBinding>(R.layout.pn_dialog_fragment_token_opt) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Told when the user chose to hide the token (a plain function works as well). */
    interface HiddenTokenListener : () -> Unit {
        fun onHidden()

        override fun invoke() = onHidden()
    }

    var hiddenTokenListener: (() -> Unit)? = null

    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        dialog.setOnShowListener(SheetExpandShowListener())
        return dialog
    }

    var tokenAddress: String? = null

    override fun initView() {
        super.initView()
        tokenAddress = arguments?.getString("tokenAddress")
    }

    override fun setListeners() {
        super.setListeners()
        binding.llHiddenToken.throttleClick {
                // The sheet stays open here, so closing it is left to the listener.
                hiddenTokenListener?.invoke()
        }
        binding.llTokenInfo.throttleClick {
            dismissAllowingStateLoss()
            val address = tokenAddress!!
            val particleConfig = ParticleNetwork
            // The path is chosen in order: Solana and the default use /token/, Tron uses
            // /#/token20/, and a chain named ThunderCore uses /address/.
            val baseUrl = particleConfig.chainInfo.blockExplorerUrl + (if (particleConfig.chainInfo.isSolanaChain) "/token/" else if (particleConfig.chainInfo.isTron()) "/#/token20/" else if (particleConfig.chainInfo.name == "ThunderCore") "/address/" else "/token/") + address

            // Solana mainnet needs no cluster parameter; other Solana chains are testnet or devnet
            val url = if (particleConfig.chainInfo.isSolanaChain) baseUrl + (
                if (particleConfig.chainId == ChainInfo.Solana.id) "" else "?cluster=${if (particleConfig.chainId == ChainInfo.SolanaTestnet.id) "testnet" else "devnet"}"
            ) else baseUrl

            LogUtils.d("url = $url")
            val uri = Uri.parse(url)
            BrowserUtils.loadURI(requireActivity(), uri)
        }
    }

}
