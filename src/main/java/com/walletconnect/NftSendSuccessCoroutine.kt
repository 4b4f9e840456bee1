package com.walletconnect

import com.zendetor.gui.R
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After a short pause shows the success toast, posts [NftSentEvent] and closes the screen. */
fun EvmWalletNftDetailSendFragment.nftSendSuccessCoroutine(): suspend CoroutineScope.() -> Unit = {
    delay(1000)
    ToastyUtil.showSuccessLong(getString(R.string.pn_success))
    org.greenrobot.eventbus.EventBus.getDefault().post(NftSentEvent())
    requireActivity().finish()
}
