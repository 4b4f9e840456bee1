package com.walletconnect

import android.view.View
import com.pridadex.ui.web.AviveJSBrowserActivity

/** The default banner shown when there are no home banners: opens the official website. */
class DefaultBannerClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = AirdropConfigStore.config?.officialWebsite ?: return
        AviveJSBrowserActivity.launch(v?.context, link)
    }
}
