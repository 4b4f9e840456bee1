/*
 * Receives the result of a fee-selection activity and turns it into a fee mode for a
 * SwapConfirmDialog, and also forwards pull-to-refresh events to a WalletTokenTransFilterFragment.
 * Result codes 500, 501 and 503 build a FeeModeNative, FeeModeGasless or FeeModeToken from the
 * dialog's feeQuotes and hand it to feeSelectionCoroutine in the dialog's lifecycleScope, so that
 * work ends if the dialog is destroyed. Code 502 closes the shared SwapDialogState progress dialog
 * and restarts the countdown.
 */
package com.walletconnect

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.ibiconomy.FeeModeGasless
import com.zendetor.base.ibiconomy.FeeModeNative
import com.zendetor.base.ibiconomy.FeeModeToken
import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

internal class FeeSelectionResultListener(
    val fragment: Fragment
) : ActivityResultCallback<ActivityResult>,
    OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        // The cast runs before the result code is read, so every result needs the fragment to be a
        // SwapConfirmDialog.
        val feeSelectionFragment = fragment as SwapConfirmDialog

        if (result.resultCode == Activity.RESULT_OK) {

        } else if (result.resultCode == 502) {
            SwapDialogState.animationDrawable?.stop()
            SwapDialogState.dialog?.dismiss()
            feeSelectionFragment.startCountDown()
        } else if (result.resultCode == 503) {
            // Both !! here throw if the intent lacks the quote or feeQuotes has no token paymaster
            // address.
            val feeQuote =
                result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!

            val selectionToken = FeeModeToken(
                feeQuote,
                feeSelectionFragment.feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
            )
            feeSelectionFragment.lifecycleScope.launch {
                feeSelectionFragment.feeSelectionCoroutine(selectionToken)
            }
        } else if (result.resultCode == 501) {
            val verifying = feeSelectionFragment.feeQuotes?.verifyingPaymasterGasless
            val selectionToken = FeeModeGasless(
                verifying
            )
            feeSelectionFragment.lifecycleScope.launch {
                feeSelectionFragment.feeSelectionCoroutine(selectionToken)
            }
        } else if (result.resultCode == 500) {
            val verifying = feeSelectionFragment.feeQuotes?.verifyingPaymasterNative
            val selectionToken = FeeModeNative(
                verifying
            )
            feeSelectionFragment.lifecycleScope.launch {
                feeSelectionFragment.feeSelectionCoroutine(selectionToken)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (fragment as WalletTokenTransFilterFragment).onRefresh(refreshLayout)
    }
}
