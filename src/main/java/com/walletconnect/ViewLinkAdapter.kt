package com.walletconnect

import android.graphics.Paint
import android.widget.TextView

/** Shows a text view as a link (underlined): the NFT detail's contract and token id, which copy on tap. */
object ViewLinkAdapter {
    @JvmStatic
    fun bind(textView: TextView) {
        textView.paint.flags = textView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }
}
