/*
 * Hardware decoder that, when callbackOnLastFrameRender is true, fires the last-frame render
 * callback during release so playback can stay on its final frame.
 */
package com.tencent.qgame.animplayer

import android.media.MediaCodec
import android.media.MediaExtractor
import com.tencent.qgame.animplayer.util.ALog

/**
 * 需要停在指定最后一帧的解码器
 */
class StopFrameHardDecoder(player: AnimPlayer) : HardDecoder(player) {

    companion object {
        private const val TAG = "AnimPlayer.StopFrameHardDecoder"
    }

    // 是否保留最后一帧
    var callbackOnLastFrameRender = false

    override fun release(codec: MediaCodec?, extractor: MediaExtractor?) {
        if (callbackOnLastFrameRender) {
            ALog.i(TAG, "keepLastFrame on release")
            // Runs before super.release, so the callback fires ahead of the base decoder's
            // teardown; the frame argument is null.
            onLastFrameRender(null)
        }
        super.release(codec, extractor)
    }

}
