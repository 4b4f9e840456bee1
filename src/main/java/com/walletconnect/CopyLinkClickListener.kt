/*
 * Copies a user's digital-identity link to the system clipboard on click, taking the context for
 * both the clipboard service and the toast from AppContext rather than from the clicked view.
 */
package com.walletconnect

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.meta.avive.R
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity
import com.pridadex.ui.main.me.MeFragment

internal class CopyLinkClickListener(
    private val fragment: MeFragment,
    private val identity: UserDigitalIdentity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = identity.link
        val context = AppContext.getContext()
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("label", link))

        // The clip is set even when the link is empty; only the success toast is skipped then.
        if (!TextUtils.isEmpty(link)) {
            ToastUtil.show(R.string.copy_success, context)
        }
    }
}
