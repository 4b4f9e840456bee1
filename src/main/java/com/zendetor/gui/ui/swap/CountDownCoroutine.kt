package com.zendetor.gui.ui.swap

import com.blankj.utilcode.util.LogUtils
import com.walletconnect.SwapDialogState
import kotlinx.coroutines.delay

internal suspend fun countDownCoroutine() {
    // After the tenth one-second delay, the loading dialog is dismissed, and only if it is still showing.
    for (countDown in 10 downTo 1) {
        delay(1000)
        LogUtils.d("countDown $countDown")
        if (countDown == 1) {
            SwapDialogState.dialog?.let {
                if (it.isShowing) {
                    SwapDialogState.animationDrawable?.stop()
                    it.dismiss()
                }
            }
        }
    }
}
