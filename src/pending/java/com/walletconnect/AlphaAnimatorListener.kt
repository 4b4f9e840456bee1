/*
 * Copies each animated Float value into the alpha of the three fade views of the
 * GasEstimateDialog, so they fade together; a non-Float animator value makes the cast throw.
 */
package com.walletconnect

import android.animation.ValueAnimator

class AlphaAnimatorListener(val outer: GasEstimateDialog) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        outer.binding.firstFadeView.alpha = value
        outer.binding.secondFadeView.alpha = value
        outer.binding.thirdFadeView.alpha = value
    }
}
