@file:JvmName("ViewVisibilityExt")

package com.walletconnect

import android.view.View

/** Hides the view and takes it out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}
