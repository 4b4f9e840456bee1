package com.zendetor.gui.ui.token_detail.evm

/**
 * Asks the activity to speed up or cancel its transaction, passing true.
 */
internal suspend fun EvmSetListenersCoroutine4(activity: WalletTokenTransDetailEvmActivity) {
    activity.speedUpOrCancelTrans(true)
}
