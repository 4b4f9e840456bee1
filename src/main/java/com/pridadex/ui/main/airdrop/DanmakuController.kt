package com.pridadex.ui.main.airdrop

import android.view.LayoutInflater
import com.android.danmaku.DanmakuItem
import com.android.danmaku.DanmakuLayout
import com.meta.avive.R
import com.pridadex.danma.domains.DanmaInfo
import com.walletconnect.ApiService
import com.walletconnect.BaseDanmaAdapter
import com.walletconnect.DanmakuController.DanmakuAction
import com.walletconnect.CallbackAdapter
import com.walletconnect.DanmaItemHolder
import com.walletconnect.DanmaListParser
import com.walletconnect.DanmakuApi
import com.walletconnect.DanmakuListener
import com.walletconnect.DanmakuSettings
import com.walletconnect.EventClickHandler
import com.walletconnect.TimelineScheduler
import java.lang.ref.WeakReference

/**
 * Feeds the home danmaku: the messages the server serves wait in [pool], each due a strategy's
 * delay after the one before, and go to the bound layout one after another while the feed runs.
 */
class DanmakuController : DanmakuListener {

    var layout: DanmakuLayout? = null
    var settings: DanmakuSettings = DanmakuSettings()
    val pool = Pool()
    var listener: Listener? = null
    val repository = Repository()
    var adapter: Adapter? = null
    /** A load is on its way; a start meanwhile loads nothing more. */
    var loading = false

    fun interface Listener {
        fun onStart(layout: DanmakuLayout?, pool: Pool)
    }

    class Repository : ApiService<DanmakuApi>()

    /** The message views: a tap opens the sender's profile (BaseDanmaAdapter). */
    class Adapter(val layout: DanmakuLayout) : BaseDanmaAdapter<DanmakuItem, DanmaItemHolder>() {
        override fun getLayoutId(): Int = R.layout.item_danmaku

        override fun createViewHolder(param: DanmakuItem): DanmaItemHolder =
            DanmaItemHolder(LayoutInflater.from(layout.context).inflate(layoutId, layout, false))
    }

    /** Messages waiting for their time, taken one by one on the scheduler's thread. */
    class Pool : TimelineScheduler() {
        fun start() {
            if (timelineThread?.isAlive == true) return
            timelineThread = TimelineThread(this).apply {
                isDaemon = true
                start()
            }
        }

        fun release() {
            timelineThread?.running = false
            timelineThread?.interrupt()
            timelineThread = null
            eventQueue.clear()
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun bind(layout: DanmakuLayout, settings: DanmakuSettings) {
        this.layout = layout
        this.settings = settings
        layout.crossDuration = settings.crossDuration
        adapter = Adapter(layout).apply { listener = EventClickHandler() }
        pool.listenerRef = WeakReference(this)
        // Loads the messages when none wait, and runs the feed.
        listener = Listener { l, p ->
            if (l != null && p.eventQueue.isEmpty() && !loading) load()
            p.start()
        }
        listener?.onStart(layout, pool)
    }

    fun resume() {
        listener?.onStart(layout, pool)
    }

    fun load() {
        loading = true
        repository.getService()?.getDanmakuList()?.enqueue(CallbackAdapter({ _, list: List<DanmaInfo>? ->
            loading = false
            if (list != null) onDanmakuListUpdated(layout, list)
        }, DanmaListParser()))
    }

    /** Queues the messages, each due its delay after the one before. */
    override fun onDanmakuListUpdated(danmakuLayout: DanmakuLayout?, list: List<DanmaInfo>) {
        var at = System.currentTimeMillis()
        for (info in list) {
            at += pool.timeSource.getDelay(info)
            info.timeSpan = at
            pool.eventQueue.add(info)
        }
    }

    override fun onDanmaku(danmakuItem: DanmakuItem) {
        val adapter = adapter ?: return
        val holder = adapter.createViewHolder(danmakuItem)
        adapter.bindItem(holder, danmakuItem)
        layout?.addItem(holder.itemView)
    }

    // The home feed keeps no state per shown message; taps go through the adapter.
    override fun onDanmakuAttached(danmakuLayout: DanmakuLayout?, danmakuItem: DanmakuItem?) {}

    override fun onDanmakuDetached(danmakuLayout: DanmakuLayout?, danmakuItem: DanmakuItem?) {}

    override fun onDanmakuTapped(danmakuAction: DanmakuAction?) {}
}
