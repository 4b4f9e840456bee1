package com.walletconnect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

/**
 * The EVM send screens' fee settings sheet: hosts GasEstimateDialog on the screen's
 * EvmSendViewModel, whose gasParams the screen sets before showing it.
 */
class GasFeeSettingDialog : DialogFragment() {
    private val evmSendViewModel: EvmSendViewModel by activityViewModels()
    private val gasEstimateState: GasEstimateState by viewModels()

    /** Told when the sheet closes (the transaction screen restores its speed-up/cancel buttons). */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        GasEstimateDialog(requireActivity(), evmSendViewModel, gasEstimateState, this, 0)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
