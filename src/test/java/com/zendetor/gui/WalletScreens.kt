package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meta.avive.R
import com.pridadex.ui.main.balance.BalanceActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity
import com.zendetor.network.WalletSDK
import com.zendetor.network.controller.WebActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.AuthBrowser
import stub.backend.StandInRule
import java.time.Duration

/**
 * Test helper: reaches the wallet's screens as the user does. The app's user signs in to the
 * wallet from BalanceActivity's wallet row and the auth page (as OpenWalletTest shows) and the
 * wallet home opens; each later screen is set up from the intent the screen before it started.
 */
object WalletScreens {

    /** Signs the app user in (stand-in account) and into their MPC wallet; the wallet home. */
    fun openHome(standIn: StandInRule, email: String): WalletMainActivity {
        standIn.signIn(email)
        WalletSDK.logout()
        val balance = Robolectric.buildActivity(BalanceActivity::class.java).setup().get()
        StandInRule.await { balance.findViewById<View>(R.id.mpc_wrapper)!!.visibility == View.VISIBLE }
        balance.findViewById<View>(R.id.mpc_wrapper)!!.performClick()
        idle(200)
        answerAuthPage(email)
        return open(WalletMainActivity::class.java)
    }

    /** The auth page the SDK opened (its WebActivity, then the browser) answers as that user. */
    fun answerAuthPage(email: String) {
        val page = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java.name)).setup()
        idle(100) // the page opens the browser on a frame, and the NFT screens' tests pause frames
        page.newIntent(AuthBrowser.open(started(null), email))
        idle(10)
    }

    /** The next screen of that class the app started, set up. */
    fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, started(type.name)).setup().get()

    /** The next screen started of that class (null: one opened by action, as a browser is). */
    fun started(screen: String?): Intent {
        var found: Intent? = null
        StandInRule.await {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && (if (screen == null) next.component == null else screen == next.component?.className)) {
                found = next
            }
            found != null
        }
        idle(10)
        return found!!
    }

    /** Hands the result child finished with back to the screen that started it for a result. */
    fun returnResult(caller: Activity, child: Activity) {
        val request = shadowOf(caller).nextStartedActivityForResult
        shadowOf(caller).receiveResult(request.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle(10)
    }

    /** The first fragment of that class in the screen, however deep. */
    fun <T : Fragment> fragment(activity: FragmentActivity, type: Class<T>): T {
        fun find(manager: FragmentManager): Fragment? = manager.fragments.firstOrNull { type.isInstance(it) }
            ?: manager.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager) else null }
        var found: Fragment? = null
        await {
            found = find(activity.supportFragmentManager)
            found != null
        }
        return type.cast(found)
    }

    /** StandInRule.await, the clock moving a frame each round (frames run then, also when paused). */
    fun await(condition: () -> Boolean) = StandInRule.await {
        idle(16)
        condition()
    }

    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
