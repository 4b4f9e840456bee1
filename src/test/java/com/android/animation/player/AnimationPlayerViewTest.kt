/*
 * Checks how AnimationPlayerView.findPlayerFactory chooses a player from a source's extension,
 * with any extension it does not know falling back to SvgaAnimationView.
 */
package com.android.animation.player

import com.walletconnect.SvgaAnimationView
import com.walletconnect.VapAnimationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnimationPlayerViewTest {

    @Test
    fun eachSourcePlaysInThePlayerOfItsKindAndUnknownOnesInTheSvgaPlayer() {
        val view = AnimationPlayerView(RuntimeEnvironment.getApplication())
        assertTrue(view.findPlayerFactory("airdrop.svga") is SvgaAnimationView)
        // A full URL whose extension is in upper case still reaches VapAnimationView.
        assertTrue(view.findPlayerFactory("https://cdn.example/intro.MP4") is VapAnimationView)
        assertTrue(view.findPlayerFactory("badge.png") is SvgaAnimationView)
    }
}
