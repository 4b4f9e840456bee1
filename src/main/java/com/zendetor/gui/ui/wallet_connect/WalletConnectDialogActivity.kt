/*
 * Hosts ConnectApproveFragment2 as a dialog over a backdrop that closes the activity when tapped,
 * and passes it the request string from the launching intent. A companion flag lets other code see
 * that a sheet is open. On destroy, if the scheme flag is set, the flag is cleared and the task is
 * sent to the background.
 */
package com.zendetor.gui.ui.wallet_connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.zendetor.gui.R
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn
import androidx.core.os.bundleOf
import com.walletconnect.ConnectApproveFragment2

class WalletConnectDialogActivity : FragmentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isShowing stays true for this activity's lifetime and is reset in onDestroy.
        isShowing = true
        setContentView(R.layout.pn_activity_common_dialog)
        findViewById<RelativeLayout>(R.id.rlMain)!!.setOnClickListener { finish() }
        val res = intent.getStringExtra("DATA_KEY")
        // Shows the fragment only on a fresh create, because after recreation the fragment manager
        // restores it and showing it again would stack a second copy. A missing extra shows
        // nothing.
        if (savedInstanceState == null) res?.let {
            ConnectApproveFragment2().apply { arguments = bundleOf("DATA_KEY" to it) }
                .show(supportFragmentManager, "javaClass")
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        isShowing = false
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            moveTaskToBack(true)
        }
    }

    companion object {
        /** True while a WalletConnect request sheet is open. */
        @JvmStatic
        var isShowing = false

        /** The request JSON travels under DATA_KEY, which onCreate reads. */
        fun createIntent(context: Context, data: String): Intent =
            Intent(context, WalletConnectDialogActivity::class.java).putExtra("DATA_KEY", data)
    }
}
