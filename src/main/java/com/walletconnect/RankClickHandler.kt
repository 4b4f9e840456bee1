package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.web.AviveJSBrowserActivity

/** The rank chip: opens the ranking page from the config. */
class RankClickHandler(val fragment: AirdropFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = AirdropConfigStore.config?.rankingUrl ?: return
        AviveJSBrowserActivity.launch(fragment.activity, link)
    }
}
