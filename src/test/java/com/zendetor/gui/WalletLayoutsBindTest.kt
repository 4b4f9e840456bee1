package com.zendetor.gui

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout the wallet SDK's data-binding mapper names inflates through DataBindingUtil, as its
 * screens inflate them, into a binding (so no wallet screen opens without one).
 */
@RunWith(RobolectricTestRunner::class)
class WalletLayoutsBindTest {

    @Test
    fun everyWalletLayoutInflatesIntoItsBinding() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.meta.avive.R.style.ThemeWallet)
        val host = controller.create().get()
        // The wallet home's layouts hold fragment containers; their fragments are not under test.
        host.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment()
        }
        val failures = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
            .filterKeys { it.startsWith("layout/") }
            .mapNotNull { (tag, layoutId) ->
                try {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(host.layoutInflater, layoutId, FrameLayout(host), false)
                    if (binding == null) "$tag: no binding" else null
                } catch (e: Exception) {
                    "$tag: $e"
                }
            }
        assertEquals("", failures.joinToString("\n"))
    }
}
