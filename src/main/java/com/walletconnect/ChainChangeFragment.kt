/*
 * Shows a bottom sheet of chains the user can switch to and hands the chosen chain back to the
 * host activity. The constructor builds three lists once from the wallet's supported chains. If
 * the connected adapter supports only one of EVM or Solana, those lists are narrowed to that chain
 * type. initView reads the arguments and shows the swap, mainnet or full list. Every list shown is
 * then filtered to ERC-4337 chains in AA mode and has Tron removed outside the Particle wallet.
 * The adapter is created in initView, so setListeners and the lists' show methods need it to have
 * run first.
 */
package com.walletconnect

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.isTron
import com.zendetor.base.model.ChainType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class ChainChangeFragment :
    BaseBottomSheetFragment<PnFragmentChainChangeBinding>(R.layout.pn_fragment_chain_change) {

    private val viewModel by viewModels<ToggleViewModel>()

    private lateinit var adapter: ChainSelectAdapter

    /**
     * Mainnet chains only, used for the default list and for sizing the sheet.
     */
    private val mainnetChains: List<ChainInfo>
    /**
     * Mainnet chains that support either swap or DApp swap.
     */
    private val swapChains: List<ChainInfo>
    /**
     * Every chain of the allowed type, mainnet and testnet alike.
     */
    private val chainOptions: List<ChainInfo>

    private var isAAMode = false

    init {
        val wallet = ParticleWallet.wallet
        // Throws if there is no current wallet, or if no connect adapter's name matches the wallet
        // name.
        val connectAdapter = ParticleConnect.getAdapters().first { it.name == wallet!!.walletName }
        val supportChains = connectAdapter.supportChains
        // Only a wallet limited to one of EVM or Solana narrows the chain lists
        val isSoloNetwork =
            !supportChains.contains(ChainType.EVM) && supportChains.contains(ChainType.Solana)
        // An adapter that supports both EVM and Solana sets neither flag, so no chain type is
        // removed from any list.
        val isEvmNetwork =
            supportChains.contains(ChainType.EVM) && !supportChains.contains(ChainType.Solana)
        mainnetChains = ParticleWallet.supportChainInfos.filter { chainInfo: ChainInfo ->
            when {
                isSoloNetwork -> !chainInfo.isEvmChain && chainInfo.isMainnet
                isEvmNetwork -> chainInfo.isEvmChain && chainInfo.isMainnet
                else -> chainInfo.isMainnet
            }
        }
        swapChains = ParticleWallet.supportChainInfos.filter { chainInfo: ChainInfo ->
            val isSupportSwap = chainInfo.isSupportedSwap || chainInfo.isSupportedDAppSwap()
            when {
                isSoloNetwork -> !chainInfo.isEvmChain && isSupportSwap && chainInfo.isMainnet
                isEvmNetwork -> chainInfo.isEvmChain && isSupportSwap && chainInfo.isMainnet
                else -> isSupportSwap && chainInfo.isMainnet
            }
        }
        chainOptions = ParticleWallet.supportChainInfos.filter { chainInfo: ChainInfo ->
            when {
                isSoloNetwork -> !chainInfo.isEvmChain
                isEvmNetwork -> chainInfo.isEvmChain
                else -> true
            }
        }
    }

    fun showMainnetChains() {
        var chains = mainnetChains
        if (isAAMode) {
            chains = chains.filter { it.isSupportedERC4337() }
        }
        if (!ParticleWallet.isParticleWallet()) {
            chains = chains.filter { !it.isTron() }
        }
        adapter.fullNames = false
        adapter.chains = chains
        adapter.notifyDataSetChanged()
    }

    fun showTestnetChains() {
        var chains = chainOptions
        if (isAAMode) {
            chains = chains.filter { it.isSupportedERC4337() }
        }
        if (!ParticleWallet.isParticleWallet()) {
            chains = chains.filter { !it.isTron() }
        }

        // The list mixes networks, so full names are turned on.
        adapter.fullNames = true
        adapter.chains = chains
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        // A missing argument throws here, because null cannot be cast to the non-null SwapMode.
        val chainChangeType = arguments?.getSerializable("ChainChangeType") as SwapMode
        isAAMode = arguments?.getBoolean("isAAMode") ?: false
        binding.viewModel = viewModel
        val currentChainInfo = ParticleNetwork.chainInfo
        adapter = ChainSelectAdapter(ParticleNetwork.chainInfo.id)
        binding.recycler.adapter = adapter
        // Visibility follows the current chain: a testnet chain sets it to true.
        viewModel.visibleState.set(!currentChainInfo.isMainnet)
        if (SwapMode.SWAP == chainChangeType) {
            var chains = swapChains
            if (isAAMode) {
                chains = chains.filter { it.isSupportedERC4337() }
            }
            if (!ParticleWallet.isParticleWallet()) {
                chains = chains.filter { !it.isTron() }
            }
            adapter.fullNames = false
            adapter.chains = chains
            adapter.notifyDataSetChanged()
            // The swap list holds only mainnets, so the testnet toggle is hidden.
            binding.testnetView.visibility = View.GONE
        } else if (currentChainInfo.isMainnet) {
            showMainnetChains()
        } else {
            showTestnetChains()
        }
        // This setting hides the toggle in every mode, even after the branch above has shown it.
        if (!ParticleWalletSetting.isShowTestNetwork) {
            binding.testnetView.visibility = View.GONE
        }
        // Sizing uses the mainnet count even when another list is shown. For example, 3 mainnet
        // chains give a 200dp sheet and 4 give 400dp.
        if (mainnetChains.size < 4) {
            binding.contentView.layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(200f)
        } else {
            binding.contentView.layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(400f)
        }
    }

    override fun setObserver() {
        super.setObserver()
        // Each loadingStatus emission switches to the full chain list; the emitted value is
        // ignored.
        viewModel.loadingStatus.observe(this) { showTestnetChains() }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the dedicated ChainChangeActivity is closed along with the fragment; any other host
        // stays open.
        if (activity is ChainChangeActivity) {
            activity?.finish()
        }
    }

    override fun setListeners() {
        binding.close.throttleClick {
            requireActivity().finish()
        }
        adapter.listener = ChainSelectionListener { chainInfo: ChainInfo, position: Int ->
            lifecycleScope.launch {
                val intent = Intent().apply {
                    putExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT", chainInfo.name)
                    putExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", chainInfo.id)
                }
                // Callers read the chosen chain's name and id from these extras under result code
                // 400.
                requireActivity().setResult(400, intent)
                requireActivity().finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
