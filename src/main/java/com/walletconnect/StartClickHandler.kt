package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropPresenter

/** The start button: opens the airdrop (start mining) with no captcha token yet. */
class StartClickHandler(val presenter: AirdropPresenter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.verifyCaptcha(-1, "", "")
    }
}
