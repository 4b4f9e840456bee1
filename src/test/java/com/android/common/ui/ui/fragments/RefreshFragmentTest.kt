/*
 * Drives a RefreshFragment subclass under Robolectric. From inside its overridden hooks it records
 * whether recyclerView and refreshLayout exist before and after the base initView, how often
 * setupRecycler runs and how often onLoadMore fires. The test attaches it to an activity and
 * checks those records against repeated loadMore and stopRefreshing calls.
 */
package com.android.common.ui.ui.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Whichever setup hook a list screen overrides, the list is in place once its super call returns,
 * and the next page is asked for once per load until the screen reports the load complete.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshFragmentTest {

    class ListScreen : RefreshFragment() {
        /**
         * Starts true so the check fails unless initView actually ran and found no list before its
         * super call.
         */
        var listBeforeSuper = true
        var listAfterSuper = false
        var recyclerSetups = 0
        var pagesAsked = 0

        override fun initView(savedInstanceState: Bundle?) {
            listBeforeSuper = recyclerView != null
            super.initView(savedInstanceState)
            listAfterSuper = recyclerView != null && refreshLayout != null
        }

        override fun setupRecycler() {
            recyclerSetups++
        }

        override fun onLoadMore() {
            pagesAsked++
        }
    }

    @Test
    fun setupRunsOnceAndLoadMoreWaitsForTheLoadToComplete() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ListScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()

        assertTrue(!screen.listBeforeSuper && screen.listAfterSuper)
        assertEquals(1, screen.recyclerSetups)

        // The second loadMore arrives while the first load is still open, so pagesAsked must stay
        // at 1. stopRefreshing closes that load and lets the third call raise it to 2.
        screen.recyclerView.loadMore()
        screen.recyclerView.loadMore()
        assertEquals(1, screen.pagesAsked)
        screen.stopRefreshing()
        screen.recyclerView.loadMore()
        assertEquals(2, screen.pagesAsked)
    }
}
