/*
 * Bottom sheet for renaming the wallet held in the activity-scoped WalletViewModel. initView fills
 * the text field from walletInfos and records the starting name. Confirm writes a changed name
 * into that same WalletInfo object and republishes it on both walletInfos and walletInfoLiveData.
 * A text watcher keeps confirm disabled while the trimmed text is blank.
 */
package com.walletconnect

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import com.zendetor.gui.R

class ChangeWalletNameFragment : BaseBottomSheetFragment<PnFragmentChangeWalletNameEditBinding>(R.layout.pn_fragment_change_wallet_name_edit) {

    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * The name shown when the sheet opened; confirm compares against it to skip an update when
     * nothing changed.
     */
    private var originalName: String? = null

    override fun initView() {
        super.initView()
        viewModel.walletInfos.value?.let {
            binding.etWalletName.setText(it.name)
            originalName = it.name
            binding.etWalletName.requestFocus()
            // Moves the cursor to the end of the prefilled name.
            binding.etWalletName.setSelection(binding.etWalletName.length())
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.close.throttleClick {
            dismiss()
        }
        binding.btnCancel.throttleClick {
            dismiss()
        }
        binding.btnConfirm.throttleClick {
            val newName = binding.etWalletName.text.toString()
            // 检查名称是否有变化
            if (newName != originalName) {
                val walletInfo = viewModel.walletInfos.value!!
                walletInfo.name = newName
                // The same mutated object is assigned again so observers of both live values are
                // notified.
                viewModel.walletInfos.value = walletInfo
                viewModel.walletInfoLiveData.value = walletInfo
            }

            dismiss()
        }
        binding.etWalletName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming applies only to this check; the saved name keeps any surrounding
                // spaces, so "  a " is stored as is.
                binding.btnConfirm.isEnabled = binding.etWalletName.text.trim().isNotEmpty()
            }
        })
    }
}
