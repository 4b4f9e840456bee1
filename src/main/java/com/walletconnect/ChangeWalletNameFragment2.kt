/*
 * A bottom sheet that shows the current wallet and offers rename, private key export and logout,
 * each action opening another sheet or disconnecting. Wallet data comes from the activity-scoped
 * WalletViewModel, so the `walletInfos` value here is shared with the activity and its other
 * fragments. On logout, wallets named EVMConnect or SolanaConnect must first be confirmed in
 * DeletePrivateKeyConfirmFragment, whose callback calls disconnectWallet; any other wallet
 * disconnects at once.
 */
package com.walletconnect

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.gui.R
import com.zendetor.gui.utils.WalletUtils
import com.vellenor.adapter.PhantomConnectAdapter
import kotlinx.coroutines.launch

class ChangeWalletNameFragment2:BaseBottomSheetFragment<ChangeWalletNameBinding>(R.layout.pn_fragment_change_wallet_name) {

    private val mViewModel: WalletViewModel by activityViewModels()


    override fun setObserver() {
        // Observing with the fragment as lifecycle owner rebinds the view each time walletInfos
        // emits while the sheet is active.
        mViewModel.walletInfos.observe(this) { wallet: WalletInfo ->
            binding.walletInfo = wallet
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rlWalletInfo.throttleClick {
            ChangeWalletNameFragment().show(childFragmentManager, "javaClass")
        }
        binding.btExportPrivateKey.throttleClick {
            ExportPrivateKeyFragment().show(childFragmentManager, "javaClass")
        }
        binding.btLogout.throttleClick {
            // The logout click requires walletInfos to already hold a wallet; the !! throws
            // otherwise.
            val wallet: WalletInfo = mViewModel.walletInfos.value!!
            val name = wallet.walletName
            if (name == MobileWCWalletName.EVMConnect.name || name == MobileWCWalletName.SolanaConnect.name) {
                val deletePrivateKeyConfirmFragment = DeletePrivateKeyConfirmFragment()
                deletePrivateKeyConfirmFragment.show(childFragmentManager, "javaClass")
                deletePrivateKeyConfirmFragment.dialogHelper = ConfirmCallback {
                    disconnectWallet()
                }
            } else {
                disconnectWallet()
            }
        }
    }

    /**
     * Shows the progress dialog, then resolves the adapter for the wallet and disconnects with a
     * DisconnectWalletCallback that is given this fragment and the wallet.
     */
    private fun disconnectWallet() {
        val wallet = mViewModel.walletInfos.value
        SwapDialogState.show(requireActivity())
        val adapter = WalletUtils.getConnectAdapter(wallet!!)
        // For a PhantomConnectAdapter the progress dialog is stopped and dismissed before the
        // disconnect is launched in lifecycleScope; any other adapter is called directly, with the
        // dialog left showing.
        if (adapter is PhantomConnectAdapter) {
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            lifecycleScope.launch {
                WalletUtils.getConnectAdapter(wallet)?.disconnect(toAccount(wallet), DisconnectWalletCallback(this@ChangeWalletNameFragment2, wallet))
            }
        } else {
            adapter!!.disconnect(toAccount(wallet), DisconnectWalletCallback(this, wallet))
        }
    }
}
