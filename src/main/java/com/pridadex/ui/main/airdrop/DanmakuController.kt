package com.pridadex.ui.main.airdrop

import android.os.Handler
import android.os.Looper
import com.android.danmaku.DanmakuItem
import com.android.danmaku.DanmakuLayout
import com.walletconnect.DanmakuSettings
import java.util.concurrent.LinkedBlockingQueue

/**
 * Feeds the home danmaku: items wait in [pool] and go to the bound layout one per
 * settings interval while the feed runs.
 */
class DanmakuController {

    var layout: DanmakuLayout? = null
    var settings: DanmakuSettings = DanmakuSettings()
    val pool = Pool()
    var listener: Listener? = null

    fun interface Listener {
        fun onStart(layout: DanmakuLayout?, pool: Pool)
    }

    /** Items waiting to be shown, in order. */
    class Pool {
        val items = LinkedBlockingQueue<DanmakuItem>()
        val handler = Handler(Looper.getMainLooper())

        fun add(item: DanmakuItem) {
            items.add(item)
        }

        /** Shows the next item now and the rest one per interval. */
        fun play(layout: DanmakuLayout?, interval: Long) {
            handler.removeCallbacksAndMessages(null)
            if (layout == null) return
            val next = items.poll() ?: return
            layout.addItem(next)
            handler.postDelayed({ play(layout, interval) }, interval)
        }

        fun release() {
            handler.removeCallbacksAndMessages(null)
            items.clear()
        }
    }

    fun bind(layout: DanmakuLayout, settings: DanmakuSettings) {
        this.layout = layout
        this.settings = settings
        layout.crossDuration = settings.crossDuration
        listener = Listener { l, p -> p.play(l, this.settings.interval) }
        listener?.onStart(layout, pool)
    }

    fun resume() {
        listener?.onStart(layout, pool)
    }
}
