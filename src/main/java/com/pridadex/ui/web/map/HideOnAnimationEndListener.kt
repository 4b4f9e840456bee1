/*
 * Hides the target view by setting it to GONE once the animator it listens to ends, after the
 * adapter's default handling.
 */
package com.pridadex.ui.web.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 动画结束后隐藏目标 View 的监听器。
 */
class HideOnAnimationEndListener(
    private val target: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        target.visibility = View.GONE
    }
}
