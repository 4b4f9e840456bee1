/*
 * Tests AutoScrollViewPager with InfinitePagerAdapter and InfinitePageIndicator, and the badge
 * placement of TextDrawableView. The pager helper builds a real activity and lays a 300 by 100
 * pager and an indicator in a FrameLayout. It wraps a Pages adapter of plain views in the looping
 * adapter and binds the indicator last. Tests then drive the timed scrolls by idling the main
 * looper for set durations.
 */
package com.pridadex.ui.widgets

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.android.common.ui.ui.widgets.TextDrawableView
import com.meta.avive.R
import com.walletconnect.InfinitePagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoScrollViewPagerTest {

    /**
     * Each page is a bare View added to the container and used as its own key, which is exactly
     * what isViewFromObject compares.
     */
    private class Pages(val pages: Int) : PagerAdapter() {
        override fun getCount() = pages
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private fun pager(pages: Int): Pair<AutoScrollViewPager, InfinitePageIndicator> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = AutoScrollViewPager(activity)
        val indicator = InfinitePageIndicator(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(pager, 300, 100); addView(indicator) })
        pager.adapter = InfinitePagerAdapter(Pages(pages))
        // The indicator is bound after the adapter is set, so it sees the looped adapter from the
        // start.
        indicator.setViewPager(pager)
        return pager to indicator
    }

    @Test
    fun loopedBannersAdvanceEveryFiveSecondsAndTheIndicatorShowsTheRealPage() {
        val (pager, indicator) = pager(3)
        // The looped pager starts on a first real page in the middle of its turns.
        assertEquals(0, pager.currentItem % 3)
        assertEquals(0, pager.realPosition(pager.currentItem))

        pager.scheduleNextScroll()
        // Each five-second idle moves one page: the real position goes 0 to 1 to 2 and back to 0
        // after three idles, and a fourth lands on 1, which the indicator reports.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        assertEquals(0, pager.realPosition(pager.currentItem))
        assertEquals(0, indicator.selectedPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, indicator.selectedPosition)
    }

    @Test
    fun theIndicatorMeasuresRoomForTheDotsItDraws() {
        val (_, indicator) = pager(3)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Unspecified specs let the indicator pick its own width: with radius r the outer centres
        // are 8r apart and each end dot adds r, so the width must reach 10r.
        indicator.measure(unspecified, unspecified)
        // Three dots whose centres are two diameters apart.
        assertTrue(indicator.measuredWidth >= 2 * 4 * indicator.radius + 2 * indicator.radius)
    }

    @Test
    fun aBadgeRadiusFromTheLayoutLeavesTheBadgeAtItsTopMargin() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The badge radius comes in through an attribute set, as it would from a layout.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.badge_radius, "20px").build()
        val view = TextDrawableView(activity, attrs).apply { setBadgeCount(1) }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        view.measure(exactly(200), exactly(60))
        view.layout(0, 0, 200, 60)
        var badge: RectF? = null
        // The canvas keeps a copy of the last round rectangle drawn, taken here as the badge.
        view.draw(object : Canvas() {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { badge = RectF(rect) }
        })
        // The badge's top is its top margin (5 px), whatever its radius.
        assertEquals(5f, badge!!.top, 0f)
    }

    @Test
    fun aSingleBannerDoesNotScroll() {
        val (pager, _) = pager(1)
        // With one page, scheduling leaves nothing pending, and ten seconds of idle leave the
        // pager on item 0.
        pager.scheduleNextScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, pager.currentItem)
        assertEquals(false, pager.autoScrollPending)
    }
}
