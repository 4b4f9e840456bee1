package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.domain.BannerData

/** A share icon of the home header: opens its banner's link. */
class ViewClickAdapter(val banner: BannerData, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.openLink(ActivityTracker.getInstance().currentActivity)
    }
}
