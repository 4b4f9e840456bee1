package com.pridadex.ui.main.airdrop

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.pridadex.rank.domains.Rank

/**
 * Shows the user's rank on the airdrop screen again every [PERIOD] ms while attached, and at once
 * on [refresh]. No request in the app loads a rank yet, so [rank] stays null (the chip is hidden)
 * until something sets it.
 */
class AirdropPeriodicTimer {
    companion object {
        const val PERIOD = 60_000L
    }

    interface Listener {
        fun showRank(rank: Rank?)
    }

    var listener: Listener? = null
    var activity: Activity? = null
    var rank: Rank? = null
    val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            refresh()
            handler.postDelayed(this, PERIOD)
        }
    }

    fun attach(activity: Activity?, listener: Listener) {
        this.activity = activity
        this.listener = listener
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, PERIOD)
    }

    fun refresh() {
        listener?.showRank(rank)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        activity = null
    }
}
