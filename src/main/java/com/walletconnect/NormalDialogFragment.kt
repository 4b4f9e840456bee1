/*
 * Shows a dialog with a title, a message and cancel, confirm and close buttons. bindViews fills in
 * the texts and bindListeners wires the buttons. Cancel and close share one ClickHandler3 kind,
 * while confirm uses ClickActionListener.
 */
package com.walletconnect

import com.zendetor.gui.R

class NormalDialogFragment :
    BindingDialogFragment<PnDialogNormalBinding>(R.layout.pn_dialog_normal) {
    /**
     * Title and message default to empty and are only read in bindViews, so set them before the
     * view is bound.
     */
    @JvmField
    var title: String? = ""
    @JvmField
    var message: String? = ""
    /**
     * Null until a caller assigns it.
     */
    @JvmField
    var listener: ActionListener? = null

    override fun bindViews() {
        (binding!! as PnDialogNormalBinding).titleText.text = title
        (binding!! as PnDialogNormalBinding).messageText.text = message
    }

    override fun bindListeners() {
        (binding!! as PnDialogNormalBinding).cancelButton.setOnClickListener(ClickHandler3(this, 8));
        (binding!! as PnDialogNormalBinding).confirmButton.setOnClickListener(ClickActionListener(this, 8));
        (binding!! as PnDialogNormalBinding).closeButton.setOnClickListener(ClickHandler3(this, 8));
    }

    interface ActionListener {
        fun cancel()
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
