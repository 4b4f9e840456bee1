package com.walletconnect

import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Draws the QR code of the receiving address on the receive sheet. */
internal suspend fun FetchAddressCoroutine(address: String, fragment: WalletReceiveFragment) {
    val bitmap = withContext(Dispatchers.Default) { generateQrBitmap(address) }
    fragment.binding.iconRight.setImageBitmap(bitmap)
}

/** The receive sheet's copy button: puts the shown address on the clipboard. */
internal fun ConfirmClickHandler(fragment: WalletReceiveFragment) {
    ClipboardUtils.copyText(fragment.binding.titleView.text)
    ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
}
