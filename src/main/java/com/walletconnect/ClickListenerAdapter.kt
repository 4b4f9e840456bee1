/*
 * Wraps an optional View.OnClickListener and passes each onSafeClick to it; a null listener
 * ignores clicks.
 */
package com.walletconnect

import android.view.View

class ClickListenerAdapter(
    private val listener: View.OnClickListener?
) : SafeClickListener() {

    override fun onSafeClick(v: View?) {
        listener?.onClick(v)
    }
}
