/*
 * Tests BaseAppCompatActivity through ScreenActivity, a minimal subclass that records whether its
 * title view can be found during initView. Each permission test starts a PermissionRequester on
 * the activity and then calls onRequestPermissionsResult directly in place of the system's answer.
 * The results list collects what the requester's callback receives, and permissionListener shows
 * whether the activity still holds the pending request.
 */
package com.android.common.ui.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.meta.avive.R
import com.walletconnect.AppContext
import com.walletconnect.PermissionDialog
import com.walletconnect.PermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A screen gets its layout before its hooks run, and a permission result reaches the
 * PermissionRequester that asked: once, only for a real (non-empty) result, all-or-nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BaseAppCompatActivityTest {

    class ScreenActivity : BaseAppCompatActivity() {
        var titleFoundInInitView = false
        /**
         * The layout contains title_textview, so a true flag shows the layout was set before
         * initView ran.
         */
        override fun getLayoutId() = R.layout.ui_simple_fragment_layout
        override fun initView() {
            titleFoundInInitView = findViewById<TextView>(R.id.title_textview) != null
        }
    }

    private val camera = arrayOf(Manifest.permission.CAMERA)

    @Before
    fun setUp() {
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun grantedResultIsReportedOnceAfterACancelledOne() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        assertTrue(activity.titleFoundInInitView)
        val results = mutableListOf<Boolean>()
        PermissionRequester(camera).requestPermissions(activity) { results += it }

        // A cancelled request comes back with no permissions: nothing is reported yet.
        activity.onRequestPermissionsResult(0, arrayOf(), intArrayOf())
        assertTrue(results.isEmpty())
        // The listener stays set after the empty result, so the later real result can still reach
        // it.
        assertNotNull(activity.permissionListener)

        activity.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(true), results)
        // The granted result clears the listener, which is why the answer is reported a single
        // time.
        assertNull(activity.permissionListener)
    }

    @Test
    fun partlyDeniedResultAsksAgainThroughTheRationaleDialog() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val requester = PermissionRequester(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        requester.rationaleMessage = "The camera is needed"
        requester.requestPermissions(activity) { results += it }

        // With one of the two permissions denied, the request counts as not granted. The callback
        // is not called, and a PermissionDialog showing the rationale opens instead.
        activity.onRequestPermissionsResult(
            0, requester.permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        assertTrue(results.isEmpty())
        assertTrue(ShadowDialog.getLatestDialog() is PermissionDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
