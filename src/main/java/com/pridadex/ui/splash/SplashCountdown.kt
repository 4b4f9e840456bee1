/*
 * Runs a splash-screen countdown on the main thread. Each tick shows the skip button just below
 * the status bar, writes the remaining seconds into it and posts the next tick one second later
 * with one second less. When the count reaches zero, or when the button is tapped, the listener's
 * skipToMain is called. A tap first clears every pending tick from the shared handler. The nested
 * image-load target holds its ImageView only weakly and shows the error drawable there when a load
 * fails.
 */
package com.pridadex.ui.splash

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.meta.avive.R
import com.walletconnect.DisplayUtils
import com.walletconnect.SafeClickListener
import com.walletconnect.StatusBarUtils
import com.walletconnect.SplashViews
import com.walletconnect.UiUtils.format
import java.lang.ref.WeakReference
import kotlin.math.max

class SplashCountdown {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var listener: SkipListener? = null

    /**
     * Recurses through handler posts: a start of 3 shows 3, 2 and 1 at 0, 1 and 2 seconds, then
     * calls skipToMain at 3 seconds.
     */
    fun updateCountdown(holder: SplashViews, countdownSec: Int) {
        if (countdownSec <= 0) {
            if (listener != null) {
                listener!!.skipToMain()
            }
        } else {
            holder.skipButton.visibility = View.VISIBLE
            if (holder.skipButton.layoutParams is ViewGroup.MarginLayoutParams) {
                val statusHeight = StatusBarUtils.getStatusBarHeight(holder.skipButton.context)
                (holder.skipButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    statusHeight + DisplayUtils.dpToPx(15.0f)
                holder.skipButton.requestLayout()
            }
            holder.skipButton.text = R.string.skip_open_app_show.format(
                max(0, countdownSec)
            )
            holder.skipButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(view: View) {
                    // Removing the pending tick stops the chain, so the countdown cannot call
                    // skipToMain a second time.
                    handler.removeCallbacksAndMessages(null)
                    if (listener != null) {
                        listener!!.skipToMain()
                    }
                }
            })
            handler.postDelayed(Runnable {
                updateCountdown(
                    holder, countdownSec - 1
                )
            }, 1000)
        }
    }

    interface SkipListener {
        fun skipToMain()
    }

    abstract class BitmapViewTarget(imageView: ImageView?) : CustomTarget<Bitmap>() {
        @JvmField
        val viewRef: WeakReference<ImageView?>

        init {
            viewRef = WeakReference<ImageView?>(imageView)
        }

        /**
         * If the view has already been collected, the failure is dropped.
         */
        final override fun onLoadFailed(errorDrawable: Drawable?) {
            val imageView: ImageView? = viewRef.get()
            imageView?.setImageDrawable(errorDrawable)
        }
    }
}
