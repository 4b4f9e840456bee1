package com.walletconnect

import android.view.View
import androidx.fragment.app.Fragment
import com.pridadex.ui.main.airdrop.domain.AirdropDetail

/** The last-round row: opens the round history. */
class RecordClickHandler(val detail: AirdropDetail, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        DialogUtils.show(AirdropRoundRecordDialog(activity))
    }
}
