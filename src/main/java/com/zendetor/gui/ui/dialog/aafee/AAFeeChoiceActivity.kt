/*
 * Hosts the fee-choice dialog for a FeeQuotesResult. createIntent packs the result under the
 * "FeeQuotesResult" key, and onCreate reads it back and hands it to AAFeeChoiceFragment under the
 * same key. Tapping the background layout closes the activity.
 */
package com.zendetor.gui.ui.dialog.aafee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.R
import com.walletconnect.AAFeeChoiceFragment

class AAFeeChoiceActivity: FragmentActivity() {

    companion object {
        /**
         * Callers must start the activity through this intent, because onCreate shows nothing when
         * the extra is absent.
         */
        fun createIntent(context: Context, feeQuotesResult: FeeQuotesResult): Intent {
            val intent = Intent(context, AAFeeChoiceActivity::class.java)
            intent.putExtra("FeeQuotesResult", feeQuotesResult)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pn_activity_common_dialog)
        // close
        this.findViewById<RelativeLayout>(R.id.rlMain)!!.setOnClickListener { finish() }
        // show fragment
        val feeQuotesResult = intent.getParcelableExtra<FeeQuotesResult>(
            "FeeQuotesResult")
        // The fragment is shown only on first creation, because after recreation the
        // FragmentManager restores the dialog itself and showing it again would stack a duplicate.
        if (savedInstanceState == null) feeQuotesResult?.also {
            val fragment = AAFeeChoiceFragment()
            val data = Bundle()
            data.putParcelable("FeeQuotesResult", feeQuotesResult)
            fragment.arguments = data
            fragment.show(supportFragmentManager, "javaClass")
        }
    }
}
