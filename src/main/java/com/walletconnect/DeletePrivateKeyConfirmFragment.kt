/*
 * Confirmation bottom sheet whose confirm button forwards to an optional ConfirmCallback, while
 * cancel and close only dismiss the sheet.
 */
package com.walletconnect

import androidx.fragment.app.activityViewModels
import com.zendetor.gui.R

class DeletePrivateKeyConfirmFragment : BaseBottomSheetFragment<PnFragmentDeletePrivateKeyConfirmBinding>(R.layout.pn_fragment_delete_private_key_confirm) {
    /**
     * When null, tapping confirm does nothing and the sheet stays open.
     */
    @JvmField
    var dialogHelper: ConfirmCallback? = null

    /**
     * Scoped to the host activity, so fragments of that activity share this WalletViewModel
     * instance.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    override fun initView() {
        super.initView()
    }

    override fun setListeners() {
        super.setListeners()
        binding.confirmButton.setOnClickListener {
            // Confirm does not dismiss the sheet itself; closing it is left to the callback.
            dialogHelper?.onConfirm()
        }

        binding.cancelButton.setOnClickListener {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        // 默认选中的索引
        @JvmField
        val INITIAL_INDEX = 0
    }
}
