/*
 * Lists one page of wallet adapters and either connects to the tapped wallet or opens its store
 * page. initView takes the adapters from ParticleConnect, keeps BaseWalletConnectAdapter instances
 * other than WalletConnectAdapter, slices out page Key with at most maxCount items and binds them
 * to a ConnectAdapterListAdapter. On a tap, it switches to Ethereum if the current chain is not
 * EVM. It then connects, reporting through the callback from setConnectCallback, or launches the
 * store.
 */
package com.zendetor.gui.ui.setting.manage_wallet.dialog

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.wallet.connect.adapter.BaseWalletConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.ConnectAdapterListAdapter
import com.walletconnect.RecyclerBinding
import com.walletconnect.WalletViewModel
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

@Keep
class WalletConnectSecondAdapterFragment :
    BaseFragment<RecyclerBinding>(layoutId = R.layout.pn_fragment_connect_second_adapter) {
    companion object {
        const val Key = "Key"
    }

    /**
     * If this is still null when a connect finishes, the result is dropped.
     */
    var callback: WallectConnectTabCallback? = null

    val viewModel by activityViewModels<WalletViewModel>()
    val maxCount = 8
    override fun initView() {
        super.initView()
        // A missing argument means page 0.
        val key = arguments?.getInt(Key) ?: 0
        val data = ParticleConnect.getAdapters().filterIsInstance<BaseWalletConnectAdapter>()
            .filter {
                it !is WalletConnectAdapter
            }
            .let {
                // page number `key`, at most maxCount adapters per page
                val end = if (it.size <= (maxCount * (key + 1))) it.size else (maxCount * (key + 1))
                val range = (key * maxCount) until end
                // A page past the end, such as page 2 of 10 adapters, gives 16 until 10, which is
                // empty, so subList is never called with bad bounds.
                if (range.isEmpty()) {
                    emptyList()
                } else {
                    // range.last + 1 equals end, because until excludes its upper bound.
                    it.subList(range.first, range.last + 1).toList()
                }
            }
        val adapter = ConnectAdapterListAdapter()
        binding.recyclerView.adapter = adapter;
        adapter.setList(data)
        adapter.setOnItemClickListener { adapter, view, index ->
            val chainInfoToRecover = ParticleNetwork.getChainInfo()
            val needSwitch = !ParticleNetwork.isEvmChain()
            if (needSwitch) {
                // Connecting needs an EVM chain. The previous chain is restored in onError or
                // before the store page opens, not after a successful connect.
                ParticleConnect.setChain(ChainInfo.Ethereum)
            }
            // index refers to this page's slice, which matches the rows bound by setList.
            val data = data[index]
            // Comparing with true treats a null result as not installed.
            if (AppUtils.isAppInstalled(requireContext(), data.mobileWallet.packageName) == true) {
                data.connect(
                    null,
                    object : ConnectCallback {
                        override fun onConnected(account: Account) {
                            LogUtils.d("onConnected = $account")
                            // onConnect runs on the main thread inside lifecycleScope, so it does
                            // not run once the fragment is destroyed.
                            lifecycleScope.launch {
                                callback?.onConnect(account, data.name)
                            }
                        }

                        override fun onError(error: ConnectError) {
                            callback?.onConnectError(error)
                            // This runs even when no switch happened, in which case it sets the
                            // same chain again.
                            ParticleConnect.setChain(chainInfoToRecover)
                            LogUtils.d("onError = $error")
                        }
                    }
                )
            } else {
                if (needSwitch) {
                    ParticleConnect.setChain(chainInfoToRecover)
                }
                val uri = Uri.parse(
                    "market://details?id=" + data.mobileWallet.packageName
                )
                val goToMarketIntent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    // NEW_TASK opens the store in its own task. Any exception, such as no app
                    // handling market links, is only printed.
                    goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireActivity().startActivity(goToMarketIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun generateQrCode(url: String) {
    }

    override fun setListeners() {
        super.setListeners()
    }

    fun setConnectCallback(callback: WallectConnectTabCallback?) {
        this.callback = callback
    }


}
