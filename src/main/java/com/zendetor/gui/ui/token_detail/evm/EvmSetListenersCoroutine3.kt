/*
 * Asks the activity to speed up or cancel its transaction, passing false.
 */
package com.zendetor.gui.ui.token_detail.evm

internal suspend fun EvmSetListenersCoroutine3(activity: WalletTokenTransDetailEvmActivity) {
    activity.speedUpOrCancelTrans(false)
}
