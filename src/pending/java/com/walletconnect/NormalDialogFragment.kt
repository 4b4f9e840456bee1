package com.walletconnect

import com.zendetor.gui.R

class NormalDialogFragment :
    BindingDialogFragment<PnDialogNormalBinding>(R.layout.pn_dialog_normal) {
    /**
     * Title and message default to empty and are only read in bindTexts, so set them before the
     * view is bound.
     */
    @JvmField
    var title: String? = ""
    @JvmField
    var message: String? = ""
    @JvmField
    var listener: ActionListener? = null

    override fun bindTexts() {
        (binding!! as PnDialogNormalBinding).titleText.text = title
        (binding!! as PnDialogNormalBinding).messageText.text = message
    }

    /**
     * Each button wraps this fragment with a different kind code that selects its action.
     */
    override fun bindButtons() {
        (binding!! as PnDialogNormalBinding).cancelButton.setOnClickListener(RoutedClickListener(this, 8));
        (binding!! as PnDialogNormalBinding).confirmButton.setOnClickListener(ForwardingClickListener(this, 6));
        (binding!! as PnDialogNormalBinding).closeButton.setOnClickListener(DelegatingClickListener(this, 5));
    }

    interface ActionListener {
        fun cancel()
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
