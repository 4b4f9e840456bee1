package com.walletconnect

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MainTabActivity drops its saved state when this changes, so it must follow the layout direction. */
@RunWith(RobolectricTestRunner::class)
class RtlUtilsTest {
    @Test
    fun leftToRightByDefault() {
        assertFalse(RtlUtils.isRtl(RuntimeEnvironment.getApplication()))
        assertFalse(RtlUtils.isRtl(null))
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun rightToLeftUnderAnRtlLayoutDirection() {
        assertTrue(RtlUtils.isRtl(RuntimeEnvironment.getApplication()))
    }
}
