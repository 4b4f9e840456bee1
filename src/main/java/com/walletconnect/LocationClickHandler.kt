package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment

/** The arrow on the map: loads the map page again, back at the user's place. */
class LocationClickHandler(val fragment: AirdropFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mapFragment?.webView?.loadUrl("https://127.0.0.1/index.html")
    }
}
