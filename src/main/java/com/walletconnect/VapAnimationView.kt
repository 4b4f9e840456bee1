/*
 * Plays VAP animations in an AnimView and passes the player's events to the shared listener:
 * config ready becomes prepared, start becomes playing, then completed, and the last frame becomes
 * frame rendered. Each attach lets the base class attach first, reports loading, then starts
 * playback on the content view from a file path or an asset path.
 */
package com.walletconnect

import com.android.animation.player.AnimationPlayerView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import android.graphics.Bitmap
import java.io.File

/**
 * Plays "mp4" (VAP) animations from a local file or the app's assets in an AnimView.
 */
class VapAnimationView : BaseAnimationView<AnimView>("mp4") {

    override fun createView(view: AnimationPlayerView): AnimView =
        AnimView(view.context).apply {
            // The count is read here once, so a later setLoopCount only reaches views created
            // after it.
            setLoop(count)
            setCallbackOnLastFrameRender(active)
            setAnimListener(object : IAnimListener {
                override fun onVideoConfigReady(config: AnimConfig): Boolean {
                    mListener?.onPrepared()
                    return true
                }

                override fun onVideoStart() {
                    mListener?.onPlaying()
                }

                override fun onVideoComplete() {
                    mListener?.onCompleted()
                }

                override fun onLastFrameRender(bitmap: Bitmap?) {
                    mListener?.onFrameRendered()
                }
            })
        }

    override fun attachUrl(view: AnimationPlayerView, url: String) {
        super.attachUrl(view, url)
        mListener?.onLoading()
        // The url is opened as a local file path and is not fetched.
        mContentView?.startPlay(File(url))
    }

    override fun attachAssets(view: AnimationPlayerView, assetsPath: String) {
        super.attachAssets(view, assetsPath)
        mListener?.onLoading()
        mContentView?.startPlay(view.context.assets, assetsPath)
    }

    override fun setLoopCount(loop: Int) {
        // -1 loops without end.
        count = if (loop == -1) Int.MAX_VALUE else loop
    }

    override fun stopPlay() {
        mContentView?.stopPlay()
    }
}
