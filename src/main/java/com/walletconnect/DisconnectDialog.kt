/*
 * Shows a dialog of fixed height, nearly screen-wide, with a message and close, confirm and cancel
 * buttons, and forwards clicks to an optional listener. Set message before bindViews runs, because
 * it is copied into the text view there; the click handlers read listener at click time.
 */
package com.walletconnect

import android.graphics.Point
import android.view.WindowManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.zendetor.gui.R

class DisconnectDialog :
    BindingDialogFragment<PnDialogDisconnectBinding>(R.layout.pn_dialog_disconnect) {

    /**
     * With a null listener all three buttons do nothing.
     */
    var listener: DisconnectListener? = null
    var message: String = ""

    /**
     * If the window service is null, the width is -1 minus 36dp, which is negative.
     */
    override fun getDialogWidth(): Int {
        val windowManager =
            Utils.getApp().getSystemService("window") as WindowManager?
        // Real screen width, or -1 when the window service is unavailable.
        val screenWidth = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            // getRealSize counts the system bars as well, so the width is the full physical screen
            // width.
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }
        // Leaves 18dp on each side, e.g. a 1080px screen at density 3 gives 1080 - 108 = 972px.
        return screenWidth - SizeUtils.dp2px(36f)
    }

    override fun getDialogHeight(): Int = SizeUtils.dp2px(300f)

    override fun bindViews() {
        binding!!.messageText.text = message
    }

    override fun bindListeners() {
        // Close and cancel both call cancel(), so a listener cannot tell them apart.
        binding!!.closeButton.setOnClickListener { listener?.cancel() }
        binding!!.confirmButton.setOnClickListener { listener?.onConfirm() }
        binding!!.cancelButton.setOnClickListener { listener?.cancel() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface DisconnectListener {
        fun cancel()
        fun onConfirm()
    }
}
