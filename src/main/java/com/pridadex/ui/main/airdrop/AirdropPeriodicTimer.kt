package com.pridadex.ui.main.airdrop

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.pridadex.rank.domains.Rank
import com.pridadex.ui.main.airdrop.domain.AirdropDetail

/**
 * Reloads the airdrop state every [PERIOD] ms while attached, and once on [refresh].
 */
class AirdropPeriodicTimer {
    companion object {
        const val PERIOD = 60_000L
    }

    interface Listener {
        fun showDetail(result: AirdropDetail)

        fun showRank(rank: Rank?)
    }

    var listener: Listener? = null
    var activity: Activity? = null
    var loader: ((AirdropPeriodicTimer) -> Unit)? = null
    val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            loader?.invoke(this@AirdropPeriodicTimer)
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
        loader?.invoke(this)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        activity = null
    }
}
