package com.pridadex.ui.main.airdrop

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.android.animation.player.AnimationPlayerView

/**
 * Flies a coin animation from one view to another over the fragment's root, when a balance
 * changes.
 */
class AirdropCoinAnimator {
    /** False until the first detail has been shown. */
    var played = false
    val animators: MutableList<ValueAnimator?> = ArrayList()
    val handler = Handler(Looper.getMainLooper())

    fun animateCoin(start: View, target: View, root: View?, svga: String) {
        val parent = root as? ViewGroup ?: return
        if (!played) return
        val from = IntArray(2).also { start.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { parent.getLocationInWindow(it) }
        val size = target.height.coerceAtLeast(1)
        val coin = AnimationPlayerView(parent.context)
        parent.addView(coin, FrameLayout.LayoutParams(size, size))
        coin.playAnimation(svga)
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener { a ->
                val f = a.animatedValue as Float
                coin.x = (from[0] - origin[0]) + (to[0] - from[0]) * f
                coin.y = (from[1] - origin[1]) + (to[1] - from[1]) * f
            }
        }
        animators.add(animator)
        animator.start()
        // The coin is removed once it has arrived.
        handler.postDelayed({
            animators.remove(animator)
            parent.removeView(coin)
        }, animator.duration)
    }
}
