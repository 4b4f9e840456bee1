package com.walletconnect

import android.animation.ValueAnimator
import com.pridadex.ui.main.airdrop.AirdropMapFragment

/** Sets the map's height to the tab animation's value (AirdropMapFragment). */
class HeightAnimatorListener(val fragment: AirdropMapFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val map = fragment.binding.fragmentContainer
        map.layoutParams.height = animation.animatedValue as Int
        map.requestLayout()
    }
}
