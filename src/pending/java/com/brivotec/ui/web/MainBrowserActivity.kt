/*
 * Hosts the browser screen with a MainBrowserFragment and watches the volume keys for a fixed
 * press sequence. Each volume press appends a digit through recordKey, and a full match shows an
 * ActivityTask dialog on the current activity. Activity results are forwarded to the fragment's
 * file chooser handling.
 */
package com.brivotec.ui.web

import a7.ActivityTask
import a7.KeySequence
import android.content.Intent
import android.view.KeyEvent
import com.brivotec.jsbridge.JSBrowserActivity
import com.brivotec.jsbridge.JSBrowserFragment
import h0.AppUtils
import q6.ActivityTracker

class MainBrowserActivity : JSBrowserActivity() {
    val keySequence = KeySequence()

    companion object {
    }

    fun recordKey(key: String) {
        keySequence.sequence += key
        // Up appends 1 and down appends 2, so a match needs four ups, two downs and then one up,
        // with each press less than one second after the previous one.
        if (keySequence.sequence == "1111221") {
            val activity = ActivityTracker.get().current()
            AppUtils.showDialog(ActivityTask(activity))
        }
        // Dropping the earlier pending reset restarts the one-second window on every press.
        keySequence.handler.removeCallbacksAndMessages(null)
        // the typed sequence is cleared after one second without input
        keySequence.handler.postDelayed({ keySequence.sequence = "" }, 1000)
    }

    override fun initView() {
        super.initView()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (browserFragment as MainBrowserFragment).onChooseResult(requestCode, resultCode, data)

    }

    override fun createFragment(): JSBrowserFragment {
        return MainBrowserFragment()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                recordKey("1")
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                recordKey("2")
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
