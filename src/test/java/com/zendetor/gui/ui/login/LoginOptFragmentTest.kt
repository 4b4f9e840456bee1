/*
 * Checks the login options sheet that PNRouter.navigatorLoginList adds to a host's fragment
 * manager. A themed AppCompatActivity hosts it, and a callback records every answer in the order
 * given. The main looper is idled so the sheet is in place before it is looked up. Clicking the
 * nineteen rows in order must yield eleven login type names and then eight wallet names, in that
 * order, and the close button must remove the sheet.
 */
package com.zendetor.gui.ui.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.base.model.LoginType
import com.zendetor.gui.R
import com.zendetor.gui.router.PNRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet's login options sheet, opened through its route: each row reports its login type or wallet. */
@RunWith(RobolectricTestRunner::class)
class LoginOptFragmentTest {

    @Test
    fun eachRowCallsBackItsLoginTypeOrWalletAndCloseDismisses() {
        // The wallet theme is set on the activity before setup creates it, so the sheet inflates
        // under ThemeWallet.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.ThemeWallet) }.setup().get()
        val chosen = mutableListOf<String>()
        PNRouter.navigatorLoginList(host.supportFragmentManager, object : LoginTypeCallBack {
            override fun onLoginType(loginType: LoginType) {
                chosen.add(loginType.name)
            }

            override fun onLoginConnect(walletName: String) {
                chosen.add(walletName)
            }
        })
        // Runs the main looper's pending work so the sheet is among the host's fragments; single()
        // throws if it is missing or doubled.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<LoginOptFragment>().single()

        with(sheet.binding) {
            listOf(email, phone, google, facebook, twitter, apple, discord, github, twitch, microsoft, linkedin,
                evmConnect, metaMask, rainbow, trust, imToken, bitKeep, walletConnect, phantom).forEach { it.performClick() }
        }
        assertEquals(listOf("EMAIL", "PHONE", "GOOGLE", "FACEBOOK", "TWITTER", "APPLE", "DISCORD", "GITHUB", "TWITCH",
            "MICROSOFT", "LINKEDIN", "EVMConnect", "MetaMask", "Rainbow", "Trust", "ImToken", "BitKeep", "WalletConnect", "Phantom"), chosen)

        sheet.binding.close.performClick()
        // Idles again after close so the removal has run before the check that no LoginOptFragment
        // remains.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.none { it is LoginOptFragment })
    }
}
