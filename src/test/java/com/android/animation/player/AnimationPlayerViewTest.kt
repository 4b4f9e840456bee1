package com.android.animation.player

import com.walletconnect.qz4
import com.walletconnect.zg5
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
        assertTrue(view.findPlayerFactory("airdrop.svga") is qz4)
        assertTrue(view.findPlayerFactory("https://cdn.example/intro.MP4") is zg5)
        assertTrue(view.findPlayerFactory("badge.png") is qz4)
    }
}
