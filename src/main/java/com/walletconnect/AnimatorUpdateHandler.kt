package com.walletconnect

import android.animation.ValueAnimator
import com.pridadex.ui.main.airdrop.AirdropFragment

/** Sets the task list's height to the fold animation's value. */
class AnimatorUpdateHandler(val fragment: AirdropFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val list = fragment.binding?.listContainer ?: return
        list.layoutParams.height = animation.animatedValue as Int
        list.requestLayout()
    }
}
