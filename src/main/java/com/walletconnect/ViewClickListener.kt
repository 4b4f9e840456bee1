package com.walletconnect

import android.view.View

/** ConnectApproveFragment2's close button (type 2): the sheet is dismissed. */
class ViewClickListener(private val fragment: ConnectApproveFragment2, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
