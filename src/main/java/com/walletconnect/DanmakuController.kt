package com.walletconnect

import com.android.danmaku.DanmakuLayout
import com.pridadex.ui.main.airdrop.DanmakuController.Pool

/**
 * Feeds a profile card's danmaku: the messages for one user (request) wait in [presenter] and go
 * to the bound layout one per settings interval, as the home feed does. No danmaku endpoint exists
 * in the code, so nothing fills the pool yet.
 */
class DanmakuController {
    var danmakuLayout: DanmakuLayout? = null
    var request: DanmakuRequest? = null
    val settings = DanmakuSettings()
    val presenter = Pool()
    var starter: Starter? = null

    fun interface Starter {
        fun start(layout: DanmakuLayout?, pool: Pool)
    }

    fun bind(layout: DanmakuLayout, request: DanmakuRequest) {
        danmakuLayout = layout
        this.request = request
        layout.crossDuration = settings.crossDuration
        starter = Starter { l, p -> p.play(l, settings.interval) }
        starter?.start(layout, presenter)
    }

    fun resume() {
        starter?.start(danmakuLayout, presenter)
    }
}
