package com.walletconnect

import android.view.View
import com.pridadex.ui.web.AviveJSBrowserActivity

/** The Telegram banner: opens the project's Telegram link from the config. */
class TelegramClickAction : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = AirdropConfigStore.config?.telegramLink ?: return
        AviveJSBrowserActivity.launch(v?.context, link)
    }
}
