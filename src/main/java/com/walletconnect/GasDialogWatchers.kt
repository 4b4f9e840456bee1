package com.walletconnect

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.viewmodel.EvmGasParams

/*
 * The gas dialog's watchers besides TipGweiWatcher: the gas limit and the max fee are checked the
 * same way, each setting its error text and flag, which keep the confirm button disabled.
 */

/** A gas limit below the estimate is an error; both fee costs follow the limit. */
class GasLimitWatcher(private val input: EditText, private val dialog: GasEstimateDialog) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        dialog.updateTipCost()
        dialog.updateMaxTipCost()
        val limit = EditTextUtils.textOrDefault(input, "0").toDouble()
        val error = dialog.binding.tvGasLimitError
        dialog.isGasLoading = limit < dialog.gasLimitValue
        if (dialog.isGasLoading) {
            error.text = dialog.context.getString(R.string.pn_gas_limit_error)
            error.visibility = View.VISIBLE
        } else {
            error.visibility = View.INVISIBLE
        }
        GasEstimateDialog.updateConfirmEnabled(dialog)
        GasEstimateDialog.switchToCustomize(dialog)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** Like TipGweiWatcher for the max fee: below the low preset is an error, above the high one a warning. */
class MaxTipGweiWatcher(private val dialog: GasEstimateDialog) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        dialog.updateMaxTipCost()
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported()) return
        val value = EditTextUtils.textOrDefault(dialog.binding.etMaxTipGwei, "0").toDoubleOrNull() ?: 0.0
        val error = dialog.binding.tvTipMaxError
        when {
            value < dialog.lowMaxFee -> {
                error.text = dialog.context.getString(R.string.pn_tip_max_error_min)
                error.visibility = View.VISIBLE
                dialog.isBalanceLoading = true
            }
            value > dialog.highMaxFee -> {
                error.text = dialog.context.getString(R.string.pn_tip_max_error_max)
                error.visibility = View.VISIBLE
                dialog.isBalanceLoading = false
            }
            else -> {
                error.visibility = View.INVISIBLE
                dialog.isBalanceLoading = false
            }
        }
        GasEstimateDialog.updateConfirmEnabled(dialog)
        if (value < 0.0) dialog.binding.etMaxTipGwei.setText("0")
        GasEstimateDialog.switchToCustomize(dialog)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/** New gas params (a new estimate) refresh the dialog's presets and texts. */
class IndexedObserver(private val target: Any, val kind: Int) : Observer<EvmGasParams> {
    override fun onChanged(value: EvmGasParams) {
        val dialog = target as GasEstimateDialog
        dialog.evmGasParams = value
        dialog.refreshGasValues()
    }
}
