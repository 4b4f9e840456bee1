package com.walletconnect

import com.android.animation.player.AnimationPlayerView
import com.opensource.svgaplayer.SVGAImageView

/**
 * Plays "svga" animations in an SVGAImageView; an AnimationPlayerView falls back to it for any
 * source no other item takes.
 */
class SvgaAnimationView : BaseAnimationView<SVGAImageView>("svga") {

    override fun createView(view: AnimationPlayerView): SVGAImageView =
        SVGAImageView(view.context).apply {
            setLoops(count)
            setCallback { mListener?.onCompleted() }
        }

    override fun attachUrl(view: AnimationPlayerView, url: String) {
        super.attachUrl(view, url)
        start()
    }

    override fun attachAssets(view: AnimationPlayerView, assetsPath: String) {
        super.attachAssets(view, assetsPath)
        start()
    }

    private fun start() {
        mListener?.onLoading()
        mContentView?.startAnimation()
    }

    override fun setLoopCount(loop: Int) {
        // -1 loops without end, which SVGA writes as 0.
        count = if (loop == -1) 0 else loop
        mContentView?.setLoops(count)
    }

    override fun stopPlay() {
        mContentView?.stopAnimation()
    }
}
