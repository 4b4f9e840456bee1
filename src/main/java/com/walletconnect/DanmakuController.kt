package com.walletconnect

import com.android.danmaku.DanmakuItem
import com.android.danmaku.DanmakuLayout
import com.pridadex.ui.main.airdrop.DanmakuController.Pool

/**
 * Feeds a profile card's danmaku: the messages for one user (request) wait in [presenter] and go
 * to the bound layout one after another, as the home feed does. No danmaku endpoint exists
 * in the code, so nothing fills the pool yet.
 */
class DanmakuController {
    var danmakuLayout: DanmakuLayout? = null
    var request: DanmakuRequest? = null
    val settings = DanmakuSettings()
    val presenter = Pool()
    var starter: Starter? = null

    /** A tap on a shown message (DanmakuListener.onDanmakuTapped). */
    class DanmakuAction(val item: DanmakuItem?)

    fun interface Starter {
        fun start(layout: DanmakuLayout?, pool: Pool)
    }

    fun bind(layout: DanmakuLayout, request: DanmakuRequest) {
        danmakuLayout = layout
        this.request = request
        layout.crossDuration = settings.crossDuration
        starter = Starter { _, p -> p.start() }
        starter?.start(layout, presenter)
    }

    fun resume() {
        starter?.start(danmakuLayout, presenter)
    }
}
