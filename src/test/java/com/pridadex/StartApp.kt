package com.pridadex

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StandInRule
import stub.backend.UserRoutes

/**
 * The start command (README): starts the stand-in backend, boots the app from its manifest (the
 * Application, then the launcher activity) under Robolectric and walks splash -> login (with the
 * code the stand-in mailed) -> main tabs, printing what each screen shows.
 *
 *     mvn -B test -Dtest=StartApp
 *
 * Its name does not end in Test, so the normal test run leaves it out. EMAIL (system property)
 * picks the address to sign in with.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val standIn = StandInRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== Application: ${app.javaClass.name}, backend stand-in at ${standIn.server.host()}")

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launcher)

        val login = open(next(splash))
        val email = System.getProperty("EMAIL", "ann@example.org")
        login.findViewById<EditText>(R.id.account_et)!!.setText(email)
        login.findViewById<TextView>(R.id.send_code_tv)!!.performClick()
        StandInRule.await { standIn.area(UserRoutes::class.java).sentCode(email) != null }
        val code = standIn.area(UserRoutes::class.java).sentCode(email)
        println("-- typed $email, tapped send code; the stand-in mailed the code $code")
        login.findViewById<EditText>(R.id.otp_et)!!.setText(code)
        login.findViewById<TextView>(R.id.login_tv)!!.performClick()
        StandInRule.await { login.isFinishing }
        println("-- typed the code, tapped sign in")

        open(next(login))
        println("== done")
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
        ?: throw AssertionError("${activity.javaClass.simpleName} opened no screen")

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("== ${type.simpleName}" + (intent.data?.let { " ($it)" } ?: ""))
        show(activity.window.decorView, "   ")
        return activity
    }

    /** Prints the texts, hints and tabs of the visible views. */
    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TabLayout -> for (i in 0 until view.tabCount) {
                val tab = view.getTabAt(i)!!
                // A tab with a view of its own (the profile tab and its unread dot) has its title there.
                val title = tab.text ?: (tab.customView?.findViewById<View>(R.id.tab_title_tv) as? TextView)?.text
                println("${indent}[tab] ${title ?: ""}")
            }
            is EditText -> println("${indent}[${view.hint ?: "field"}] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("$indent${view.text}")
        }
        if (view is ViewGroup && view !is TabLayout) {
            for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
