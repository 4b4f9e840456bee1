package com.zendetor.gui.ui.swap

import com.blankj.utilcode.util.e
import com.walletconnect.fj0
import kotlinx.coroutines.delay

internal suspend fun countDownCoroutine() {
    // After the tenth one-second delay, fj0.c is dismissed, and only if it is still showing.
    for (countDown in 10 downTo 1) {
        delay(1000)
        e.a("countDown $countDown")
        if (countDown == 1) {
            fj0.c?.let {
                if (it.isShowing) {
                    fj0.d_3?.stop()
                    it.dismiss()
                }
            }
        }
    }
}
