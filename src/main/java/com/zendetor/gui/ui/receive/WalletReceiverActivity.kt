/*
 * Hosts the receive screen. It reads ReceiveData from the intent extra keyed by
 * RouterPath.TokenReceive and inflates a common dialog layout. A tap on its main area finishes the
 * activity, and it shows WalletReceiveFragment with the parameters.
 */
package com.zendetor.gui.ui.receive

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.zendetor.gui.R
import com.zendetor.gui.router.RouterPath
import com.walletconnect.WalletReceiveFragment

class WalletReceiverActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the extra is absent, and it is passed to the fragment as is.
        val params = intent.getParcelableExtra<ReceiveData>(
            RouterPath.TokenReceive.toString()
        )

        setContentView(R.layout.pn_activity_common_dialog)

        findViewById<RelativeLayout>(R.id.rlMain)!!.setOnClickListener {
            onCloseClicked(it)
        }

        // On recreation the fragment manager restores fragments it already holds, so the fragment
        // is shown only when there is no saved state.
        if (savedInstanceState == null) WalletReceiveFragment.show(
            supportFragmentManager,
            params
        )
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    companion object {
        /** The close area's click, by the name ClickActionListener (kind 5) calls it. */
        @JvmStatic
        fun handleClick(activity: WalletReceiverActivity, view: View) = activity.onCloseClicked(view)
    }
}
