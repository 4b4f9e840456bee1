package com.walletconnect

import android.os.Handler
import android.os.Looper
import android.view.Gravity

/**
 * What ConnectApproveFragment2 posts to its view on start (type 2): the sheet's window sits at the
 * bottom, and the dim follows 100 ms later.
 */
class PostRunnable(private val fragment: ConnectApproveFragment2, private val type: Int) : Runnable {

    override fun run() {
        val window = fragment.dialog?.window ?: return
        window.setGravity(Gravity.BOTTOM)
        Handler(Looper.getMainLooper()).postDelayed({ window.setDimAmount(0.5f) }, 100)
    }
}
