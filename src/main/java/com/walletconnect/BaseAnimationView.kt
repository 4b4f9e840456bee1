/*
 * Base class for animation items that claim a URL when it contains a keyword, and that add one
 * full-size content view of type T to a player view. attachUrl and attachAssets both ignore their
 * second argument and go through attachView. attachView asks the subclass's createView for the
 * view only once, then stretches it to fill the player. The other overrides only store a listener
 * or reset flags and the scale type.
 */
package com.walletconnect

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.animation.player.AnimationPlayerView
import java.util.HashMap
import java.util.Locale

abstract class BaseAnimationView<T>(
    val mKeyword: String,
) : AnimationItem where T : View {

    var mContentView: T? = null
    var mListener: AnimationPlayerListener? = null

    private val mGradientAssetItemMap: MutableMap<String, AnimationItem> = HashMap()
    private val mEmptyAssetMap: MutableMap<String, Int> = HashMap()

    var scaleType: ImageView.ScaleType? = null
    var count = 0
    var active: Boolean = false
    var enabled: Boolean = true

    override fun matches(url: String?): Boolean {
        // Only the URL is lowercased, so the match holds only when the lowercased URL contains
        // mKeyword exactly as given. A null URL gives false.
        return url?.lowercase(Locale.getDefault())?.contains(mKeyword) == true
    }

    final override fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * The URL is not used here, and neither is the assets path in attachAssets; both calls only
     * make sure the content view exists.
     */
    override fun attachUrl(view: AnimationPlayerView, url: String) {
        attachView(view)
    }

    override fun attachAssets(view: AnimationPlayerView, assetsPath: String) {
        attachView(view)
    }

    final override fun reset() {
    }

    final override fun bindListener(listener: AnimationPlayerListener?) {
        this.mListener = listener
    }

    final override fun deactivate() {
        this.active = false
    }

    final override fun clearScaleType() {
        this.scaleType = null
    }

    abstract fun createView(view: AnimationPlayerView): T

    open fun attachView(view: AnimationPlayerView) {
        // Only the first call creates a view. Later calls keep the existing view, even when they
        // pass a different player view.
        if (mContentView == null) {
            mContentView = createView(view).also { contentView ->
                view.addView(contentView)
                // The cast assumes addView gave the child FrameLayout.LayoutParams. Any other
                // params type throws a ClassCastException.
                contentView.layoutParams = (contentView.layoutParams as FrameLayout.LayoutParams)
                    .apply {
                        width = FrameLayout.LayoutParams.MATCH_PARENT
                        height = FrameLayout.LayoutParams.MATCH_PARENT
                    }
            }
        }
    }
}
