package com.android.animation.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.walletconnect.AnimationItem
import com.walletconnect.AnimationPlayerListener
import com.walletconnect.ResourceReplacement
import com.walletconnect.SvgaAnimationView
import com.walletconnect.VapAnimationView

open class AnimationPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ready = true
    val animaCallback: AnimationPlayerListener?
        get() = callback

    val resourceReplacement: ResourceReplacement? = null
    var callback: AnimationPlayerListener? = null
    val scaleType: ImageView.ScaleType? = null
    var loopCount: Int = -1
    val callbackOnLastFrameRender: Boolean = false

    fun playAnimation(name: String?) {
        // Null or empty names return here, so no factory is looked up, set up or played.
        if (name == null || name.isEmpty()) {
            return
        }
        findPlayerFactory(name)?.apply {
            play(this@AnimationPlayerView, name)
        }

    }

    fun stopPlayback() {
        playerFactories.forEach { it?.stopPlay() }
    }

    private val playerFactories = ArrayList<AnimationItem>()

    fun getPlayerFactories(): List<AnimationItem> = playerFactories

    /**
     * Order matters: findPlayerFactory asks SvgaAnimationView before VapAnimationView, so SvgaAnimationView wins when both return true from
     * matches(name).
     */
    init {
        playerFactories.add(SvgaAnimationView())
        playerFactories.add(VapAnimationView())
    }

    /**
     * Pushes this view's current callback, loopCount and ready into the factory; a null factory is
     * ignored.
     */
    private fun setupFactory(factory: AnimationItem?) {
        factory?.apply {
            bindListener(callback)
            setLoopCount(loopCount)
            reset()
            clearScaleType()
            updateEnabled(ready)
            deactivate()
        }
    }

    // Falls back to the SvgaAnimationView factory when no factory accepts the name
    fun findPlayerFactory(name: String?): AnimationItem? {
        var defaultFactory: SvgaAnimationView? = null
        // Factories passed over before the match get bindListener(null) and reset(); the first with
        // matches(name) true is set up and returned at once.
        playerFactories.forEach {
            if (it is SvgaAnimationView) defaultFactory = it
            if (it.matches(name)) {
                setupFactory(it)
                return it
            }
            it.bindListener(null)
            it.reset()
        }
        setupFactory(defaultFactory)
        return defaultFactory
    }

}
