package com.walletconnect

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

suspend fun initRecentSend(fragment: SolWalletNftDetailSendFragment) {
    fragment.selectedAddress = RecentAddressService.getRecentAddressInfo()
    // With no recent address, control passes to SolWalletNftDetailSendFragment.hideRecentView and
    // the label is left hidden.
    if (fragment.selectedAddress == null) {
        SolWalletNftDetailSendFragment.hideRecentView(fragment)
        return
    }
    fragment.binding.tvRecent.visibility = View.VISIBLE
    fragment.binding.tvRecent.text = fragment.selectedAddress?.address
}
