package com.pridadex.ui.main.airdrop

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.pridadex.rank.domains.Rank
import com.walletconnect.AirdropConfigStore
import com.walletconnect.CallbackAdapter
import com.walletconnect.RankController
import com.walletconnect.RankParser

/**
 * Loads the user's rank for the airdrop screen again every [PERIOD] ms while attached, and at once
 * on [refresh], when the config shows ranks; a failed load or a config without ranks hides the
 * chip (null).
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
        if (AirdropConfigStore.config?.isShowRank != true) {
            rank = null
            listener?.showRank(null)
            return
        }
        RankController.RankRepository().getService()?.getRank("mine")?.enqueue(CallbackAdapter({ error, result ->
            rank = if (error == null) result else null
            listener?.showRank(rank)
        }, RankParser()))
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        activity = null
    }
}
