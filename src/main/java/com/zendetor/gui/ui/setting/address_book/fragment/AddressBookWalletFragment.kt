/*
 * Lists connected wallets from the local database and, when one is tapped, either returns its
 * address to the calling activity or copies it. initView attaches the adapter and launches a
 * coroutine that queries walletInfoDao. It picks the query by chain family, narrows the result
 * further on Tron, then hands the list to the adapter and redraws it. The selection listener is
 * set right after the coroutine is launched and reads selectMode from the view model shared with
 * the activity.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import com.walletconnect.AddressBookViewModel
import com.walletconnect.AddressBookWalletFragmentBinding
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.walletconnect.WalletListAdapter
import kotlinx.coroutines.launch

class AddressBookWalletFragment :
    BaseFragment<AddressBookWalletFragmentBinding>(R.layout.pn_fragment_address_wallet) {
    //////////////////////////////////// Variables

    private val walletAdapter = WalletListAdapter()
    private val viewModel: AddressBookViewModel by activityViewModels()

    //////////////////////////////////// Init View



    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = walletAdapter
        lifecycleScope.launch {

            // On EVM chains every MobileWCWalletName except SolanaConnect and Phantom is queried
            // by name through the sort-key query; other chains ask for a fixed set of four names.
            var walletList = if (ParticleNetwork.isEvmChain()) {
                DBService.walletInfoDao.getConnectWalletBySortKey(
                    MobileWCWalletName.values().toList().filter {
                        it.name != MobileWCWalletName.SolanaConnect.name && it.name != MobileWCWalletName.Phantom.name
                    }.map {
                        it.name
                    }
                )
            } else {
                DBService.walletInfoDao.getConnectWallet(listOf(MobileWCWalletName.Particle.name, MobileWCWalletName.AuthCore.name, MobileWCWalletName.SolanaConnect.name, MobileWCWalletName.Phantom.name))
            }

            // Names are compared ignoring case, so a stored "particle" or "AUTHCORE" is kept and
            // any other wallet is dropped.
            if (ParticleNetwork.getChainInfo().isTron()) {
                // On Tron only the Particle and AuthCore wallets are listed
                walletList = walletList.filter { walletInfo ->
                    walletInfo.walletName.equals(
                        MobileWCWalletName.Particle.name,
                        true
                    ) || walletInfo.walletName.equals(
                        MobileWCWalletName.AuthCore.name,
                        true
                    )
                }
                walletAdapter.walletList = walletList
            } else {
                walletAdapter.walletList = walletList
            }
            // notifyDataSetChanged rebinds the whole list, because the adapter's list was replaced
            // outright.
            walletAdapter.notifyDataSetChanged()
            walletAdapter.notifyDataSetChanged()
        }

        walletAdapter.listener = object : WalletListAdapter.WalletSelectListener {
            override fun onWalletSelected(address: String) {
                // The same contract as the address book list: key "ADDRESS_BOOK_ITEM_RESULT",
                // result code 201 and finish in select mode, otherwise clipboard plus toast.
                if (viewModel.selectMode) {
                    val intent = Intent()
                    intent.putExtra("ADDRESS_BOOK_ITEM_RESULT", address)
                    requireActivity().setResult(201, intent)
                    requireActivity().finish()
                } else {
                    ClipboardUtils.copyText(address)
                    ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
                }
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

    }

    override fun setObserver() {
        super.setObserver()


    }

}
