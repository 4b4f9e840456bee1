package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment

/** The start button: opens the airdrop (start mining) with no captcha token yet. */
class StartClickHandler(val fragment: AirdropFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.verifyCaptcha(-1, "", "")
    }
}
