@file:JvmName("ClickExt")

package com.walletconnect

import android.view.View

/**
 * Sets a click listener that ignores a click coming less than 500 ms after the one before it, so
 * a double tap runs the action once.
 */
fun View.throttleClick(action: (View) -> Unit) {
    setOnClickListener(object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            action(v)
        }
    })
}
