/*
 * A bottom sheet that asks whether a DApp host may switch from the current chain to the chain id
 * it requested. The companion show puts the host and chain id into arguments and sets the
 * listener. initView then either dismisses at once or shows the host's favicon and the icons and
 * names of both chains. Approve and cancel each notify the listener before dismissing. Close
 * dismisses without notifying it.
 */
package com.walletconnect

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import java.net.URLEncoder
import network.particle.chains.ChainInfo

internal class SwitchChainFragment() : BaseBottomSheetFragment<ConnectSwitchChainBinding>(R.layout.pn_fragment_connect_switch_chain) {
    private var host: String? = null
    var listener: SwitchChainListener? = null
    private var chainId:Long = 0;

    override fun initView() {
        super.initView()
        host = arguments?.getString("host")
        // Bundle.getLong returns 0 when the key is missing; the !! only throws when arguments is
        // null.
        chainId = arguments?.getLong("chain_id")!!
        val currentChain = ParticleNetwork.getChainInfo()
        // The requested chain is already active, so there is nothing to ask and the listener is
        // never called.
        if (currentChain.id == chainId) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvHost.text = host!!
        // The host is URL-encoded into the query of Google's favicon service, and sz=64 requests a
        // 64-pixel icon.
        val favicon = "https://www.google.com/s2/favicons?domain=${URLEncoder.encode(host!!)}&sz=64"
        val iconLoader = Coil.imageLoader(binding.icon.context)
        val iconBuilder = ImageRequest.Builder(binding.icon.context)
        iconBuilder.transformations(CircleCropTransformation())
        iconBuilder.placeholder(R.drawable.pn_fav_empty)
        iconBuilder.error(R.drawable.pn_fav_empty)
        iconBuilder.data(favicon)
        iconBuilder.target(binding.icon)
        iconLoader.enqueue(iconBuilder.build())
        // EVM chains are searched first, then Solana; an id found in neither throws and stops the
        // sheet's setup.
        var toChain = ChainInfo.getEvmChain(chainId) ?: ChainInfo.getSolanaChain(chainId)
        toChain = toChain ?: throw RuntimeException("chainId $chainId is not exist")
        val fromLoader = Coil.imageLoader(binding.ivFromChain.context)
        val fromBuilder = ImageRequest.Builder(binding.ivFromChain.context)
        fromBuilder.data(currentChain.icon)
        fromBuilder.target(binding.ivFromChain)
        fromLoader.enqueue(fromBuilder.build())
        val toLoader = Coil.imageLoader(binding.ivToChain.context)
        val toBuilder = ImageRequest.Builder(binding.ivToChain.context)
        toBuilder.data(toChain.icon)
        toBuilder.target(binding.ivToChain)
        toLoader.enqueue(toBuilder.build())
        binding.tvFromChainName.text = currentChain.fullname
        binding.tvToChainName.text = toChain.fullname
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btConnect.throttleClick {
            // The listener is notified before dismissal, and a null listener just skips the
            // notification.
            listener?.onApprove()
            dismissAllowingStateLoss()
        }
        binding.btCancel.throttleClick {
            listener?.onReject()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /** Asks whether to switch to chainId for the DApp at host; the answer goes to chainSwitchListener. */
        fun show(host: String, chainId: Long, fm: FragmentManager, chainSwitchListener: SwitchChainListener) {
            val fragment = SwitchChainFragment()
            // These keys must match the ones initView reads back.
            fragment.arguments = bundleOf("host" to host, "chain_id" to chainId)
            fragment.listener = chainSwitchListener
            fragment.show(fm, "SwitchChainFragment")
        }
    }
}
