package com.walletconnect

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import kotlinx.coroutines.launch

/**
 * Type 0 expects an EvmWalletNftDetailFragment and any other type expects a NewAddressDialogFragment
 * (the dialog that names an address and saves it). A mismatch throws ClassCastException.
 */
internal class FragmentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (fragment as EvmWalletNftDetailFragment).openExternalUrl(view)
            else -> {
                var f = fragment as NewAddressDialogFragment
                f.dismissAllowingStateLoss()
                // The listener is told before the entered name is read and the rename action is
                // launched.
                f.listener?.onConfirm()
                val name = EditTextUtils.textOrDefault(f.binding.etName, "")
                f.lifecycleScope.launch {
                    addressInsertCoroutine(f, name)
                }
            }
        }
    }
}
