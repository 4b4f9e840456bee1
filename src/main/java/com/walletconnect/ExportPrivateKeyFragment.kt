/*
 * Shows a bottom sheet with the current wallet's chain icon, address, name and exported private
 * key, and lets the user copy the address or the key. initView copies the wallet from the
 * activity-scoped WalletViewModel into the lateinit field that every requireWallet call returns,
 * so it must run before any click handler fires. The key is read in a lifecycle coroutine from the
 * first registered connect adapter that matches the wallet type, EVM or Solana.
 */
package com.walletconnect

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ClipboardUtils
import com.alvalix.common.ILocalAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.ixririo.adapter.SolanaConnectAdapter
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class ExportPrivateKeyFragment :
    BaseBottomSheetFragment<PnFragmentExportPrivateKeyBinding>(R.layout.pn_fragment_export_private_key) {
    private lateinit var wallet: WalletInfo
    private val viewModel: WalletViewModel by activityViewModels()

    override fun initView() {
        super.initView()
        // The !! throws if the shared view model holds no wallet when the sheet opens.
        wallet = viewModel.walletInfos.value!!
        // An EVM wallet gets the Ethereum icon; every other wallet gets the Solana icon.
        if (requireWallet().isEvm) {
            Coil.imageLoader(binding.ivChainIcon.context).enqueue(
                ImageRequest.Builder(binding.ivChainIcon.context)
                    .data(ChainInfo.Ethereum.icon).target(binding.ivChainIcon).build()
            )
        } else {
            Coil.imageLoader(binding.ivChainIcon.context).enqueue(
                ImageRequest.Builder(binding.ivChainIcon.context)
                    .data(ChainInfo.Solana.icon).target(binding.ivChainIcon).build()
            )
        }
        binding.tvAddress.text = requireWallet().displayAddress
        binding.tvWalletName.text = requireWallet().name
        lifecycleScope.launch {
            // first throws if no adapter of the needed type is registered, and the cast throws if
            // that adapter is not an ILocalAdapter.
            val localAdapter: ILocalAdapter =
                if (requireWallet().isEvm) (ParticleConnect.getAdapters()
                    .first { it is EVMConnectAdapter }) as ILocalAdapter else (ParticleConnect.getAdapters()
                    .first { it is SolanaConnectAdapter }) as ILocalAdapter

            val privateKey = localAdapter.exportWalletPrivateKey(requireWallet().address)
            binding.tvPrivateKey.text = privateKey
        }
    }

    override fun setListeners() {
        binding.close.throttleClick { dismiss() }
        binding.rlAddress.throttleClick {
            ClipboardUtils.copyText(requireWallet().displayAddress)
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
        binding.tvPrivateKey.throttleClick {
            // Copies whatever text the view holds, so a tap before the coroutine sets the key
            // copies the layout's initial text.
            ClipboardUtils.copyText(binding.tvPrivateKey.text.toString().trim())
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
    }

    fun requireWallet(): WalletInfo {
        return wallet
    }

    override fun setObserver() {
    }


    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
