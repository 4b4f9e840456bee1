package com.walletconnect

import android.graphics.Point
import android.view.WindowManager
import com.zendetor.gui.R
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

class DisconnectDialog :
    BindingDialogFragment<PnDialogDisconnectBinding>(R.layout.pn_dialog_disconnect) {

    var listener: ConnectedSiteActivity.b.a? = null
    var message: String = ""

    /**
     * If the window service is null, the width is -1 minus n.a(36f), which is negative.
     */
    override fun getDialogWidth(): Int {
        val windowManager =
            com.blankj.utilcode.util.j.a().getSystemService("window") as WindowManager?
        // Real screen width, or -1 when the window service is unavailable.
        val screenWidth = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }
        return screenWidth - com.blankj.utilcode.util.n.a(36f)
    }

    override fun getDialogHeight(): Int = com.blankj.utilcode.util.n.a(300f)

    /**
     * Reads message, so message must be set before this runs.
     */
    override fun bindData() {
        binding!!.messageText.text = message
    }

    /**
     * Close and cancel both call cancel(). With no listener set, all three buttons do nothing.
     */
    override fun bindListeners() {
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
