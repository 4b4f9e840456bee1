/*
 * Bottom sheet that lists the wallets the user can connect and starts a connection when a row is
 * tapped. initView decides which rows appear. Each wallet row follows whether ParticleConnect
 * holds an adapter of that name, and the chain kind then hides either the EVM group or Phantom.
 * setListeners wires the rows: EVM wallets switch the chain to Ethereum when it is not already
 * EVM, and Phantom switches it to Solana when it is EVM, before connecting through
 * ConnectResultHandler. The chain in use before that switch is kept in previousChain, and
 * onDismiss restores it unless walletConnected was set.
 */
package com.walletconnect

import android.content.DialogInterface
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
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
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import network.particle.chains.ChainInfo

class WalletChooseFragment : BaseBottomSheetFragment<FragmentAddWalletChooseBinding>(R.layout.pn_fragment_add_wallet_choose) {

    /**
     * Scoped to the host activity, so this sheet shares the instance with it.
     */
    val viewModel: WalletViewModel by activityViewModels()

    /**
     * Chain that was active before a connect attempt switched it. It stays null until an EVM or
     * Phantom row is tapped, and in that case dismissing the sheet changes nothing.
     */
    var previousChain: ChainInfo? = null

    /**
     * Read by onDismiss to decide whether the chain switch is rolled back.
     */
    var walletConnected = false

    override fun initView() {
        // Phantom is shown when it is present, before the chain check below, which may hide it.
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.Phantom) && !ParticleNetwork.isBiconomyModeEnable()) {
            binding.rlPhantom.visible()
        } else {
            binding.rlPhantom.gone()
        }
        // When editing is allowed, the supported chain type decides: Solana support hides the EVM
        // group, while EVM support or Biconomy mode hides Phantom. Otherwise the current chain's
        // kind decides.
        if (ManageWalletActivity.canEdit) {
            if (ParticleWallet.supportChainType.isSol) {
                binding.evmWalletLayout.gone()
            } else if (ParticleWallet.supportChainType.isEvm || ParticleNetwork.isBiconomyModeEnable()) {
                binding.rlPhantom.gone()
            }
        } else {
            if (ParticleNetwork.getChainInfo().isEvmChain) {
                binding.rlPhantom.gone()
            } else {
                binding.evmWalletLayout.gone()
            }
        }

        // Each of these rows depends only on whether an adapter with that wallet name is present.
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.MetaMask)) {
            binding.rlMetaMask.visible()
        } else {
            binding.rlMetaMask.gone()
        }
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.Rainbow)) {
            binding.rlRainbow.visible()
        } else {
            binding.rlRainbow.gone()
        }
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.Trust)) {
            binding.rlTrust.visible()
        } else {
            binding.rlTrust.gone()
        }
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.ImToken)) {
            binding.rlImToken.visible()
        } else {
            binding.rlImToken.gone()
        }
        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.BitKeep)) {
            binding.rlBitKeep.visible()
        } else {
            binding.rlBitKeep.gone()
        }

        if (ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.WalletConnect)) {
            binding.rlWalletConnect.visible()
        } else {
            binding.rlWalletConnect.gone()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Undoes the chain switch of an attempt that never marked success, including when the
        // sheet is closed mid-attempt.
        if (!walletConnected) {
            previousChain?.let {
                ParticleConnect.setChain(it)
            }
        }
    }

    override fun setListeners() {
        binding.close.throttleClick {
            dismiss()
        }

        // Local helper shared by the five EVM wallet rows.
        fun connectWallet(wallet: MobileWCWallet) {
            // Recorded before any switch, so the user's own chain can be put back later.
            previousChain = ParticleNetwork.getChainInfo()
            if (!ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.Ethereum)
            }

            // first throws NoSuchElementException when no EVM adapter carries this wallet's name.
            val adapter = ParticleConnect.getAdapters(ChainType.EVM).first {
                it.name == wallet.name
            }
            // The handler sets walletConnected, publishes the wallet and dismisses; on an error it
            // restores previousChain.
            adapter.connect(null, ConnectResultHandler(this, adapter))

        }

        binding.rlMetaMask.throttleClick {
            connectWallet(MobileWCWallet.metaMask)
        }

        binding.rlRainbow.throttleClick {
            connectWallet(MobileWCWallet.rainbow)
        }

        binding.rlTrust.throttleClick {
            connectWallet(MobileWCWallet.trust)
        }

        binding.rlImToken.throttleClick {
            connectWallet(MobileWCWallet.imToken)
        }

        binding.rlBitKeep.throttleClick {
            connectWallet(MobileWCWallet.bitKeep)
        }

        binding.rlWalletConnect.throttleClick {
            // This row neither records previousChain nor switches the chain; the tab sheet runs
            // the connection and reports back through the callback.
            val fragment = WalletConnectTabFragment()
            fragment.setConnectCallback(object : WallectConnectTabCallback {
                override fun onConnect(account: Account, wallectName: String) {
                    fragment.dismiss()
                    // The tab names the adapter that connected; the handler saves its wallet.
                    val adapter = ParticleConnect.getAdapters().first { it.name == wallectName }
                    ConnectResultHandler(this@WalletChooseFragment, adapter).onConnected(account)
                }

                override fun onConnectError(error: ConnectError) {

                }

            })
            fragment.show(childFragmentManager, "javaClass")
        }

        binding.rlPhantom.throttleClick {
            // Mirrors connectWallet for Solana: the chain is switched only when the current one is
            // EVM.
            previousChain = ParticleNetwork.getChainInfo()
            if (ParticleNetwork.isEvmChain()) {
                ParticleConnect.setChain(ChainInfo.Solana)
            }
            // first throws when no Solana adapter is named exactly "Phantom".
            val adapter = ParticleConnect.getAdapters(ChainType.Solana).first {
                it.name == "Phantom"
            }
            // On a failure the handler puts previousChain back.
            adapter.connect(null, ConnectResultHandler(this, adapter))
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
