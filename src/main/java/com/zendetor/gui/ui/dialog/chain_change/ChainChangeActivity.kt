/*
 * Hosts the chain-change dialog inside a bare activity: createIntent packs the swap mode and AA
 * flag into the Intent, and onCreate copies both, under the same keys, into a new
 * ChainChangeFragment's arguments before showing it.
 */
package com.zendetor.gui.ui.dialog.chain_change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.zendetor.gui.R
import com.walletconnect.ChainChangeFragment
import com.walletconnect.SwapMode

class ChainChangeActivity : FragmentActivity() {

    companion object Launcher {
        fun createIntent(context: Context, changeType: SwapMode, isAAMode: Boolean): Intent {
            val intent = Intent(context, ChainChangeActivity::class.java)
            intent.putExtra("ChainChangeType", changeType)
            intent.putExtra("isAAMode", isAAMode)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pn_activity_common_dialog)

        findViewById<RelativeLayout>(R.id.rlMain)!!
            .setOnClickListener {
                finish()
            }

        // The Intent must come from createIntent: this cast throws when ChainChangeType is absent,
        // while isAAMode quietly falls back to false.
        val changeType = intent.getSerializableExtra("ChainChangeType") as SwapMode
        val isAAMode = intent.getBooleanExtra("isAAMode", false)

        // Only on first creation, because after recreation the fragment manager restores the
        // dialog itself and showing again would stack a second copy.
        if (savedInstanceState == null) ChainChangeFragment().also {
            val args = Bundle()
            args.putSerializable("ChainChangeType", changeType)
            args.putBoolean("isAAMode", isAAMode)
            it.arguments = args
        }.show(supportFragmentManager, "javaClass")

    }
}
