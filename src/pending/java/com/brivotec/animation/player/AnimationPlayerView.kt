/*
 * Hosts an animation player inside a FrameLayout and picks one of its registered player factories
 * for each source string. Two factories are registered at construction. play() asks each one in
 * list order whether it can play the source and resets those that decline. It falls back to the
 * default factory when none accepts. The chosen factory is configured from this view's fixed
 * settings and then plays into this view.
 */
package com.brivotec.animation.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import animcallback.AnimationCallback
import animplayer.PlayerFactory
import animresource.ResourceReplacement
import defaultplayer.DefaultPlayerFactory
import secondplayer.SecondaryPlayerFactory

open class AnimationPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * This value is passed to the factory as its loop count. These settings are fixed at
     * construction and never reassigned.
     */
    val loopCount: Int = -1
    private val autoPlay: Boolean = true
    val resourceReplacement: ResourceReplacement? = null
    val callback: AnimationCallback? = null
    val animaCallback: AnimationCallback? = null
    val callbackOnLastFrameRender: Boolean = false
    val scaleType: ImageView.ScaleType? = null

    /**
     * Order matters, because play() checks factories front to back and stops at the first one that
     * accepts.
     */
    val playerFactories: MutableList<PlayerFactory> = ArrayList()

    init {
        playerFactories.add(DefaultPlayerFactory())
        playerFactories.add(SecondaryPlayerFactory())
    }

    fun play(json: String?) {
        // Null or empty sources return without touching any factory.
        if (json.isNullOrEmpty()) {
            return
        }

        // the default factory is used when no factory can play the source
        var playFactory: PlayerFactory? = null
        var matched = false
        for (factory in playerFactories) {
            // The fallback is only used after the loop has run to the end, so a default factory
            // anywhere in the list is always found.
            if (factory is DefaultPlayerFactory) {
                playFactory = factory
            }
            if (factory.canPlay(json)) {
                setupFactory(factory)
                playFactory = factory
                matched = true
                break
            } else {
                factory.reset()
                factory.clearResourceReplacement()
            }
        }
        // With no match, every factory, the default included, was already reset in the loop.
        // setupFactory prepares the default again before it plays.
        if (!matched) {
            setupFactory(playFactory)
        }
        playFactory?.play(this, json)
    }

    /**
     * Resets first, then applies the loop count and auto-play flag, clears replacements and
     * callbacks, and calls prepare() last.
     */
    private fun setupFactory(factory: PlayerFactory?) {
        factory?.apply {
            reset()

            setLoopCount(loopCount)
            clearResourceReplacement()
            clearCallback()
            setAutoPlay(autoPlay)
            prepare()
        }
    }

    fun stopAll() {
        playerFactories.forEach { factory ->
            factory?.stopPlay()
        }
    }

}
