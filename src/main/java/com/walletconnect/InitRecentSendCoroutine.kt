package com.walletconnect

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

suspend fun initRecentSend(fragment: SolWalletNftDetailSendFragment) {
    fragment.o = RecentAddressService.getRecentAddressInfo()
    // With no recent address, control passes to SolWalletNftDetailSendFragment.a and the label is
    // left hidden.
    if (fragment.o == null) {
        SolWalletNftDetailSendFragment.a(fragment)
        return
    }
    fragment.binding.tvRecentAddress.visibility = View.VISIBLE
    fragment.binding.tvRecentAddress.text = fragment.o?.address
}
