package com.walletconnect

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWallet
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import network.particle.chains.ChainInfo

/**
 * Dialog listing wallet apps to connect. Connecting may switch the global chain; the previous
 * chain is put back on dismiss unless a connection succeeded.
 */
class WalletChooseFragment : BaseFragment2<FragmentAddWalletChooseBinding>(R.layout.pn_fragment_add_wallet_choose) {

    private val viewModel: ChooseWalletViewModel by activityViewModels()

    private var previousChain: ChainInfo? = null

    /**
     * Set only after a successful connect; onDismiss checks it to decide whether to restore
     * previousChain.
     */
    private var walletConnected = false

    override fun initView() {
        // When set, the EVM or Phantom section is hidden by the supported chain type rather than
        // by the current chain.
        if (ManageWalletActivity.d_3) {
            if (ParticleWallet.getSupportChainType().isSol()) {
                binding.evmWalletLayout.gone()
            } else if (ParticleWallet.getSupportChainType().isEvm() || ParticleNetwork.isBiconomyModeEnable()) {
                binding.rlPhantom.gone()
            }
        } else {
            if (ParticleNetwork.getChainInfo().isEvmChain) {
                binding.rlPhantom.gone()
            } else {
                binding.evmWalletLayout.gone()
            }
        }

        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.MetaMask)) {
            binding.rlMetaMask.visible()
        } else {
            binding.rlMetaMask.gone()
        }
        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.Rainbow)) {
            binding.rlRainbow.visible()
        } else {
            binding.rlRainbow.gone()
        }
        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.Trust)) {
            binding.rlTrust.visible()
        } else {
            binding.rlTrust.gone()
        }
        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.ImToken)) {
            binding.rlImToken.visible()
        } else {
            binding.rlImToken.gone()
        }
        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.BitKeep)) {
            binding.rlBitKeep.visible()
        } else {
            binding.rlBitKeep.gone()
        }

        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.WalletConnect)) {
            binding.rlWalletConnect.visible()
        } else {
            binding.rlWalletConnect.gone()
        }

        // This runs last, so it alone decides Phantom's final visibility, whatever the branch
        // above set.
        if (isWalletAvailable(ParticleConnect, MobileWCWalletName.Phantom) && !ParticleNetwork.isBiconomyModeEnable()) {
            binding.rlPhantom.visible()
        } else {
            binding.rlPhantom.gone()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A cancelled or failed attempt leaves the chain switched, so it is undone here.
        if (!walletConnected) {
            previousChain?.let {
                ParticleConnect.setChain(it)
            }
        }
    }

    override fun setListeners() {
        binding.close.setOnViewClick {
            dismiss()
        }

        fun connectWallet(wallet: MobileWCWallet) {
            // Record the chain before any switch so that a failure or a dismiss can restore it.
            previousChain = ParticleNetwork.getChainInfo()
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.ethereum)
            }

            // first() throws NoSuchElementException if no EVM adapter has this wallet's name.
            ParticleConnect.getAdapters(ChainType.EVM).first {
                it.name == wallet.name
            }.connect(null, object : ConnectCallback {
                override fun onConnected(account: String) {
                    if (ParticleWallet.getSupportChainType().isEvm()) {
                        // Returning here skips walletConnected and dismiss(), so the dialog stays
                        // open and a later dismiss restores previousChain.
                        val address = EVMWalletService.wallets.evm?.holdingAddress ?: return
                        NavigateManager.toChainSetting(AddressFormatter.addressFormat(address))
                    }

                    walletConnected = true
                    dismiss()
                }

                override fun onDisconnected() {
                }

                override fun onFailed(error: Throwable) {
                    previousChain?.let {
                        ParticleConnect.setChain(it)
                    }
                }
            })

        }

        binding.rlMetaMask.setOnViewClick {
            connectWallet(MobileWCWallet.metaMask)
        }

        binding.rlRainbow.setOnViewClick {
            connectWallet(MobileWCWallet.rainbow)
        }

        binding.rlTrust.setOnViewClick {
            connectWallet(MobileWCWallet.trust)
        }

        binding.rlImToken.setOnViewClick {
            connectWallet(MobileWCWallet.imToken)
        }

        binding.rlBitKeep.setOnViewClick {
            connectWallet(MobileWCWallet.bitKeep)
        }

        binding.rlWalletConnect.setOnViewClick {
            // This path neither switches the chain nor records previousChain.
            val fragment = WalletConnectTabFragment()
            fragment.setConnectCallback(object : ConnectCallback {
                override fun onConnected(account: String) {
                    // Read before dismissing the child dialog, so the check uses the chain as it
                    // was at connect time.
                    val chainType = ParticleNetwork.getChainInfo().chainType
                    fragment.dismiss()
                    if (chainType.isEvm()) {
                        EVMWalletService.wallets.evm?.holdingAddress?.let {
                            val address = it
                            NavigateManager.toChainSetting(AddressFormatter.addressFormat(address))
                        }
                    }
                    walletConnected = true
                    dismiss()
                }

                override fun onDisconnected() {

                }

                override fun onFailed(error: Throwable) {

                }

            })
            fragment.show(childFragmentManager, "javaClass")
        }

        binding.rlPhantom.setOnViewClick {
            previousChain = ParticleNetwork.getChainInfo()
            if (ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.solana)
            }
            ParticleConnect.getAdapters(ChainType.Solana).first {
                it.name == "Phantom"
            }.connect(null, object : ConnectCallback {
                override fun onConnected(account: String) {
                    if (ParticleNetwork.getChainInfo().isEvmChain) {
                        EVMWalletService.wallets.evm?.holdingAddress?.let {
                            val address = it
                            NavigateManager.toChainSetting(AddressFormatter.addressFormat(address))
                        }
                    } else {
                        dismiss()
                    }
                    walletConnected = true
                    dismiss()
                }

                override fun onDisconnected() {

                }

                override fun onFailed(error: Throwable) {
                    // On failure the chain is set to Ethereum, not previousChain. previousChain is
                    // still restored when this dialog is dismissed, because walletConnected stays
                    // false.
                    ParticleConnect.setChain(ChainInfo.ethereum)
                }

            })
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
