/*
 * Bottom sheet that shows the wallet's receive address for the active chain. Launcher.show stores
 * the optional ReceiveData under "DATA_KEY", and initView reads it back from there. initView then
 * fills the subtitle with the chain name, starts the logo load and the address fetch in
 * lifecycleScope, and shows the address. When the sheet is hosted by WalletReceiverActivity,
 * detaching also finishes that activity.
 */
package com.walletconnect

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.R
import com.zendetor.gui.ui.receive.ReceiveData
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import kotlinx.coroutines.launch

class WalletReceiveFragment : BaseBottomSheetFragment<DepositLayoutBinding>(R.layout.pn_fragment_wallet_receive) {

    var receiveData: ReceiveData? = null

    override fun initView() {
        receiveData = arguments?.getParcelable("DATA_KEY")
        binding.subtitleView.text = getString(
            R.string.pn_only_support,
            ParticleNetwork.getChainInfo().name
        )

        lifecycleScope.launch {
            LogoUriLoader(this@WalletReceiveFragment).load()
        }

        var walletAddress = ParticleNetwork.getWalletAddress()
        if (ParticleNetwork.getChainInfo().isTron()) {
            // On Tron the address is shown in Base58; a null conversion leaves an empty title.
            walletAddress = walletAddress.toTronBase58().orEmpty()
        }
        // The fetch gets the same, possibly converted, address as the title. Coroutines in
        // lifecycleScope are cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            FetchAddressCoroutine(walletAddress, this@WalletReceiveFragment)
        }
        binding.titleView.text = walletAddress

    }

    override fun onDetach() {
        super.onDetach()
        if (activity is WalletReceiverActivity) {
            activity?.finish()
        }
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            ConfirmClickHandler(this@WalletReceiveFragment)
        }
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, receiveData: ReceiveData?) {
            val fragment = WalletReceiveFragment()
            val bundle = Bundle().apply {
                putParcelable("DATA_KEY", receiveData)
            }
            fragment.arguments = bundle
            // The tag is the fixed text "javaClass".
            fragment.show(fragmentManager, "javaClass")
        }
    }

}
