package com.walletconnect

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

/**
 * The gas dialog's speed selection. gasFeeMode is what the speed options show (GasFeeBinding);
 * gasFeeModeLiveData carries each selection to the dialog, which fills the fee fields from it.
 */
class GasEstimateState : ViewModel() {
    @JvmField
    val gasFeeMode = ObservableField<GasFeeMode>()

    @JvmField
    val gasFeeModeLiveData = BooleanLiveData<GasFeeMode>()

    /** Whether typing a fee switches the selection to customize. */
    @JvmField
    var customizable = true

    /** Set once the fee fields were filled, so a later customize keeps what the user typed. */
    @JvmField
    var initialized = false

    fun selectGasFeeMode(mode: GasFeeMode) {
        gasFeeMode.set(mode)
        gasFeeModeLiveData.value = mode
    }

    /** Starts the dialog on the mode the gas params carry. */
    fun applyMode(mode: GasFeeMode) {
        selectGasFeeMode(mode)
    }
}
