package com.walletconnect

import androidx.fragment.app.activityViewModels
import com.zendetor.gui.R

class DeletePrivateKeyConfirmFragment : BaseFragment2<PnFragmentDeletePrivateKeyConfirmBinding>(R.layout.pn_fragment_delete_private_key_confirm) {
    lateinit var dialogHelper: DialogHelper

    /**
     * Scoped to the host activity, so fragments of that activity share this ChooseWalletViewModel
     * instance.
     */
    private val viewModel: ChooseWalletViewModel by activityViewModels()

    override fun initView() {
        super.initView()
    }

    override fun setListeners() {
        super.setListeners()
        binding.confirmButton.setOnClickListener {
        }

        binding.cancelButton.setOnClickListener {
        }

        binding.closeButton.setOnClickListener {
        }
    }

    companion object {
        // 默认选中的索引
        @JvmField
        val INITIAL_INDEX = 0
    }
}
