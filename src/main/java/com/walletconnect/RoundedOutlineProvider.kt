package com.walletconnect

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds the top corners of a view (a page shown as a sheet); the bottom edge stays square. */
class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 16 * view.resources.displayMetrics.density
        // The rounded rect reaches past the bottom edge, so only its top corners show.
        outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
    }
}
