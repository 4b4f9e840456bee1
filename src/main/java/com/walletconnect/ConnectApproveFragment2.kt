/*
 * Shows a bottom sheet asking the user to approve or reject a WalletConnect session proposal that
 * arrives as JSON under the "DATA_KEY" argument. initView decodes the proposal into sessionData
 * and shows the dapp URL, its icon and the wallet's name and address. setListeners wires the
 * buttons: connect merges the proposal's chains and methods and approves the session, and cancel
 * rejects it by the proposer key. Both paths finish the host activity.
 */
package com.walletconnect

import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.Eth
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.ParticleWallet.getEOAPublicAddress
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.wallet_connect.WalletConnectDialogActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect
import com.walletconnect.sign.client.Sign
import kotlinx.coroutines.launch

class ConnectApproveFragment2 : BaseBottomSheetFragment<ConnectApproveBinding>(
    R.layout.pn_fragment_connect_approve
) {

    lateinit var sessionData: Sign.Model.SessionProposal

    override fun initView() {
        super.initView()
        // sessionData is lateinit and set only here, and the listeners and approveSession read it,
        // so initView must run before any button can act.
        sessionData = Gson().fromJson(arguments?.getString("DATA_KEY"), Sign.Model.SessionProposal::class.java)
        binding.dappName.text = sessionData.url
        binding.identicon.setAddress(ParticleNetwork.getWalletAddress())
        binding.walletName.text = ParticleWallet.wallet!!.name
        binding.walletAddress.text =
            AddressFormat.abbreviate(ParticleNetwork.getWalletAddress())

        // The try covers icons[0]: a proposal with no icons throws here and is caught, so the icon
        // keeps its layout default. Coil's placeholder and error only cover load failures.
        try {
            binding.icon.apply {
                val url = sessionData.icons[0].toString()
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
        // When the host is WalletConnectDialogActivity, detaching the sheet also finishes that
        // activity, whatever path dismissed it.
        if (activity is WalletConnectDialogActivity) {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.post(PostRunnable(this, 2))
        // With isCancelable false, back presses and outside touches do not dismiss the sheet, so
        // it closes only through ivClose, cancel or connect.
        isCancelable = false
    }

    override fun setListeners() {
        binding.ivClose.setOnClickListener(ViewClickListener(this, 2))
        binding.btConnect.throttleClick { // complete connection
            if (ParticleNetwork.isBiconomyModeEnable()) {
                // The suspend approval runs in lifecycleScope, so it is cancelled if the
                // fragment's lifecycle ends before the smart account is loaded.
                lifecycleScope.launch {
                    approveSessionForEVMBiconomy()
                    requireActivity().finish()
                }
            } else {
                approveSession()
            }
        }
        binding.btCancel.throttleClick {
            // The proposer public key serves as the proposal's identifier when rejecting.
            ParticleWalletConnect.rejectSession(sessionData.proposerPublicKey)
            requireActivity().finish()
        }
    }

    fun approveSession() {
        // Either namespace map may lack an entry for Eth.chain.
        val eth_methods = sessionData.requiredNamespaces[Eth.chain]
        val eth_events = sessionData.optionalNamespaces[Eth.chain]
        val set = arrayListOf<String>().apply {
            eth_methods?.chains?.let { addAll(it) }
            eth_events?.chains?.let { addAll(it) }
        }
        // Chains from both maps are merged and deduplicated in first-seen order, e.g. required
        // ["ns:1","ns:137"] plus optional ["ns:1"] gives ["ns:1","ns:137"].
        val chain_ids =
            set.distinct()

        // Only the part after the first colon is kept, and the namespace is replaced by Eth.chain,
        // so "ns:137" with wallet address 0xab becomes "<Eth.chain>:137:0xab". A chain string with
        // no colon throws IndexOutOfBoundsException.
        val chain_id_addresses = chain_ids.map { "${Eth.chain}:${it.split(":")[1]}:${ParticleNetwork.getWalletAddress()}" }

        // Eth.defaultMethods always come first, and distinct keeps each method's first position,
        // so the proposal's methods only add ones not already listed.
        val chain_methods = arrayListOf<String>().apply {
            addAll(Eth.defaultMethods)
            eth_methods?.methods?.let { addAll(it) }
            eth_events?.methods?.let { addAll(it) }
        }.distinct()

        ParticleWalletConnect.approveSession(
            sessionData.proposerPublicKey,
            Eth.chain,
            chain_id_addresses,
            chain_ids,
            chain_methods,
        )
        // The success toast needs the dapp URL, so it is skipped when the URL is null.
        sessionData.url?.let {
            ToastyUtil.showSuccess(getString(R.string.pn_connect_success), it)
        }
        requireActivity().finish()
    }

    /**
     * Biconomy mode approves the smart account: it is loaded for the EOA first, so that
     * getWalletAddress() can answer it, then the session is approved as usual.
     */
    suspend fun approveSessionForEVMBiconomy() {
        ParticleNetwork.getBiconomyService().getSmartAccount(ParticleNetwork.getEOAPublicAddress())
        approveSession()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
