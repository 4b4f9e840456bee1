package com.walletconnect

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

/** Clips the NFT 3D view to a rounded square (25dp corners, as its picture has). */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, SizeUtils.dp2px(25f).toFloat())
    }
}
