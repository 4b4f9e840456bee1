/*
 * Shows a bottom sheet of ways to add a wallet, with each row shown or hidden according to which
 * connect adapters are registered and which chain family is active. setObserver subscribes to the
 * shared wallet-info LiveData and registers an activity-result launcher. initView sets row
 * visibility. setListeners wires the rows: one opens a wallet chooser, one starts private-key
 * import through the launcher, and one connects through a named adapter. launcherResult is
 * lateinit and assigned only in setObserver, so setObserver must run before the import row is
 * clicked; otherwise the access throws UninitializedPropertyAccessException.
 */
package com.walletconnect

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import auth.core.adapter.AuthCoreAdapter
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.model.SupportAuthType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.SupportChainType
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import kotlinx.coroutines.launch
import particle.auth.adapter.ParticleConnectAdapter
import particle.auth.adapter.ParticleConnectConfig

class AddWalletFragment : BaseBottomSheetFragment<PnFragmentAddWalletBinding>(R.layout.pn_fragment_add_wallet) {

    /**
     * Scoped to the host activity, so other fragments of the same activity see the same
     * WalletViewModel instance.
     */
    val viewModel:WalletViewModel by activityViewModels()


    companion object {
        const val INITIAL_MODE=0
    }

    override fun setObserver() {
        viewModel.walletInfoLiveData.observe(this, WalletInfoObserver(this, 1))
        // AndroidX throws IllegalStateException if this registration happens once the fragment has
        // reached STARTED, so it belongs in early setup rather than in a click handler.
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LauncherResultCallback(this, 1)
        )
    }

    lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun initView() {
        super.initView()

        // The auth row is kept only when at least one registered adapter is of either adapter
        // type. initStatus runs in lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        if (ParticleConnect.getAdapters().any { it is ParticleConnectAdapter || it is AuthCoreAdapter }) {
            lifecycleScope.launch {
                initStatus(this@AddWalletFragment)
            }
        } else {
            binding.rlParticleAuthWallet.gone()
        }

        // The Phantom check further down keeps rlPhantom hidden where this branch hid it.
        if(ParticleWallet.supportChainType.isEvm || ParticleNetwork.isBiconomyModeEnable()) {
            binding.rlPhantom.gone()
        } else if(ParticleWallet.supportChainType.isSol) {
            binding.rlSolOnly.gone()
        }



        // The import row is hidden only when neither the Solana nor the EVM connect wallet is
        // registered; one of them is enough to show it.
        if (!ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.SolanaConnect)
            && !ConnectAdapterUtils.containsWallet(ParticleConnect, MobileWCWalletName.EVMConnect)) {
            binding.rlImportWallet.gone()
        } else {
            binding.rlImportWallet.visible()
        }

        // This block and those after it each tie one row's visibility directly to whether that
        // wallet name is registered with ParticleConnect.
        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.MetaMask
            )
        ) {
            binding.rlMetaMask.visible()
        } else {
            binding.rlMetaMask.gone()
        }

        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.Rainbow
            )
        ) {
            binding.rlRainbow.visible()
        } else {
            binding.rlRainbow.gone()
        }

        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.Trust
            )
        ) {
            binding.rlTrust.visible()
        } else {
            binding.rlTrust.gone()
        }

        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.ImToken
            )
        ) {
            binding.rlImToken.visible()
        } else {
            binding.rlImToken.gone()
        }
        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.BitKeep
            )
        ) {
            binding.rlBitKeep.visible()
        } else {
            binding.rlBitKeep.gone()
        }

        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.WalletConnect
            )
        ) {
            binding.rlWalletConnect.visible()
        } else {
            binding.rlWalletConnect.gone()
        }
        // This row needs three conditions, and as the last write to rlPhantom it sets the final
        // state. For example, on a Solana chain with biconomy off and the wallet registered, the
        // row shows; on an EVM chain it stays hidden even when the wallet is registered.
        if (ConnectAdapterUtils.containsWallet(ParticleConnect,
                MobileWCWalletName.Phantom
            ) && !ParticleNetwork.isBiconomyModeEnable() && !ParticleWallet.supportChainType.isEvm) {
            binding.rlPhantom.visible()
        } else {
            binding.rlPhantom.gone()
        }


    }

    override fun setListeners() {
        binding.close.throttleClick {
            dismiss()
        }
        binding.rlConnectWallet.throttleClick {
            val walletChooseFragment = WalletChooseFragment()
            walletChooseFragment.show(
                childFragmentManager,
                "javaClass"
            )
        }

        binding.rlImportWallet.throttleClick {
            // When editing is allowed, the intent carries no chain. Otherwise the chain comes from
            // the current chain info: an EVM chain gives EVM, and any other chain gives SOL.
            val intent = if (ManageWalletActivity.canEdit) {
                PrivateKeyLoginActivity.newIntent(requireActivity())
            } else {
                val chain = if (ParticleNetwork.getChainInfo().isEvmChain) SupportChainType.EVM else SupportChainType.SOL
                PrivateKeyLoginActivity.newIntent(requireActivity(), chain)
            }
            // The result comes back to the LauncherResultCallback registered in setObserver.
            launcherResult.launch(intent)
        }

        binding.rlParticleAuthWallet.throttleClick {
            // first throws NoSuchElementException when no registered adapter has this name.
            val mWalletConnectAdapter = ParticleConnect.getAdapters().
                        first { it.name == MobileWCWalletName.Particle.name }

            // Starts an email login that allows all auth types; the outcome goes to a callback
            // that also holds the adapter used.
            mWalletConnectAdapter.connect(
                ParticleConnectConfig(LoginType.EMAIL,
                    SupportAuthType.ALL.value), ParticleConnectCallback(this, mWalletConnectAdapter)
            )

        }

    }

}
