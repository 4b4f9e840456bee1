package com.walletconnect

import android.app.Dialog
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        GasEstimateDialog(requireActivity(), evmSendViewModel, gasEstimateState, this, 0)
}
