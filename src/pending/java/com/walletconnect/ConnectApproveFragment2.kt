package com.walletconnect

import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.walletconnect.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.Eth
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect
import com.walletconnect.sign.client.a.n
import kotlinx.coroutines.launch

class ConnectApproveFragment2 : BaseBottomSheetFragment<ConnectApproveBinding>(
    R.layout.pn_fragment_connect_approve
) {

    lateinit var sessionData: n

    override fun initView() {
        super.initView()
        // The arguments must hold this session as JSON under "DATA_KEY". The listeners read
        // sessionData and rely on this line having run first.
        sessionData = Gson().fromJson(arguments?.getString("DATA_KEY"), n::class.java)
        binding.dappName.text = sessionData.d
        binding.identicon.setAddress(ParticleNetwork.getWalletAddress())
        binding.walletName.text = ParticleWallet.getWallet()!!.name
        binding.walletAddress.text =
            ParticleNetwork.getWalletAddress().abbreviate()

        try {
            binding.icon.apply {
                // An empty list throws here. The catch then leaves the icon unset instead of
                // failing the sheet.
                val url = sessionData.e[0].toString()
                load(url) {
                    placeholder(R.drawable.pn_fav_empty)
                    error(R.drawable.pn_fav_empty)
                    transformations(CircleCropTransformation())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only a WalletConnectDialogActivity host is finished when the sheet detaches. Other hosts
        // stay open.
        if (activity is WalletConnectDialogActivity) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.post(PostRunnable(this, 2))
        // The sheet cannot be dismissed by back or an outside touch, so the user must connect,
        // cancel or close.
        isCancelable = false
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(ViewClickListener(this, 2))
        binding.btConnect.setOnClick { // complete connection
            if (ParticleNetwork.isBiconomyModeEnable()) {
                lifecycleScope.launch {
                    approveSessionForEVMBiconomy()
                    // The activity finishes only after the suspend approval returns.
                    requireActivity().finish()
                }
            } else {
                approveSession()
            }
        }
        binding.btCancel.setOnClick {
            ParticleWalletConnect.rejectSession(sessionData.j)
            requireActivity().finish()
        }
    }

    fun approveSession() {
        // This throws if the request has no entry for Eth.chain.
        val eth_methods = sessionData.g[Eth.chain]!!
        val eth_events = sessionData.h[Eth.chain]
        val set = arrayListOf<String>().apply {
            eth_methods.a?.let { addAll(it) }
            eth_events?.a?.let { addAll(it) }
        }
        val chain_ids =
            set.distinct()

        // Each entry is split on ":" and its second part is kept. For "x:1", the account becomes
        // "${Eth.chain}:1:<wallet address>".
        val chain_id_addresses = chain_ids.map { "${Eth.chain}:${it.split(":")[1]}:${ParticleNetwork.getWalletAddress()}" }

        // Default methods go first. distinct() keeps the first copy, so requested duplicates are
        // dropped.
        val chain_methods = arrayListOf<String>().apply {
            addAll(Eth.defaultMethods)
            addAll(eth_methods.b)
            eth_events?.b?.let { addAll(it) }
        }.distinct()

        ParticleWalletConnect.approveSession(
            sessionData.j,
            Eth.chain,
            chain_id_addresses,
            chain_ids,
            chain_methods,
        )
        sessionData.d?.let {
            ToastyUtil.showSuccess(getString(R.string.pn_connect_success), it)
        }
        requireActivity().finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
