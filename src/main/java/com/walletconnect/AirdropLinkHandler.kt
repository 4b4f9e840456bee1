package com.walletconnect

import android.view.View
import com.pridadex.ui.web.AviveJSBrowserActivity

/** The running airdrop animation: opens the project's Twitter page from the config. */
class AirdropLinkHandler : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = AirdropConfigStore.config?.twitterLink ?: return
        AviveJSBrowserActivity.launch(v?.context, link)
    }
}
