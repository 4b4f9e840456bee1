package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment

/** The collect button: collects the unclaimed rounds, when there are any. */
class CollectClickHandler(val canCollect: Boolean, val fragment: AirdropFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (canCollect) {
            fragment.viewModel.submitCaptcha(-1, "", "")
        }
    }
}
