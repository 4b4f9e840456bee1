package com.pridadex.ui.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.android.common.ui.ui.widgets.viewpager.InfiniteViewPager
import com.walletconnect.AutoScrollTask
import com.walletconnect.InfinitePagerAdapter

/**
 * Advances every 5 s while visible. A touch pauses it and lifting the finger restarts the timer.
 */
class AutoScrollViewPager : InfiniteViewPager {
    val scrollHandler = Handler(Looper.getMainLooper())
    var autoScrollPending = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun scheduleNextScroll() {
        // 无限适配器只有一页时不自动滚动
        val enableScroll = if (adapter is InfinitePagerAdapter) {
            (adapter as InfinitePagerAdapter).getRealCount() > 1
        } else {
            true
        }
        if (enableScroll) {
            autoScrollPending = true
            // Clearing first keeps only one pending advance.
            scrollHandler.removeCallbacksAndMessages(null)
            scrollHandler.postDelayed(AutoScrollTask(this, 2), 5_000)
        } else {
            scrollHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only cancels the pending advance. ACTION_UP or ACTION_CANCEL schedules the next one.
                if (autoScrollPending) {
                    scrollHandler.removeCallbacksAndMessages(null)
                }
            }

            MotionEvent.ACTION_UP -> scheduleNextScroll()
            // A parent taking the drag over sends a cancel in place of the up. So does a detach,
            // which may come after onDestroyView cleared autoScrollPending: then it stays stopped.
            MotionEvent.ACTION_CANCEL -> if (autoScrollPending) scheduleNextScroll()
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding stops scrolling but keeps autoScrollPending, so showing the pager again resumes
        // it.
        if (visibility == View.VISIBLE && autoScrollPending) {
            scheduleNextScroll()
        } else {
            scrollHandler.removeCallbacksAndMessages(null)
        }
    }
}
