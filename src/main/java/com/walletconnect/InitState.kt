package com.walletconnect

import android.app.Activity
import android.view.WindowManager

/**
 * The NFT detail and NFT send screens' status bar: translucent, so their collapsing header draws
 * under it. Called before super.onCreate sets the content view.
 */
fun Activity.initState() {
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}
