/*
 * Shows a dialog with an address taken from its arguments. Tapping the address copies it to the
 * clipboard. Confirm passes the name typed in etName to addressInsertCoroutine and dismisses the
 * dialog once that call returns.
 */
package com.walletconnect

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.zendetor.gui.R
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class NewAddressDialogFragment :  BindingDialogFragment<NewAddressBinding>(R.layout.pn_dialog_new_address
){


    lateinit var address: String
    var listener: OnConfirmListener? = null

    interface OnConfirmListener{
        fun onConfirm()
    }

    override fun bindViews() {
        // The !! throws if the fragment was built without an "address" argument, so it should be
        // created through newInstance.
        address = arguments?.getString("address")!!
        if (TextUtils.isEmpty(address)){
        }
        binding.tvAddress.text = address
    }

    override fun bindListeners() {
        // The address is copied; confirm saves it under the typed name, then tells the listener.
        binding.tvAddress.setOnClickListener {
            ClipboardUtils.copyText(address)
            ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
        }
        binding.btConfirm.setOnClickListener {
            val name = binding.etName.trimmedText()
            // Dismissal waits for the suspend call to return. lifecycleScope cancels that call if
            // the dialog is destroyed first.
            lifecycleScope.launch {
                addressInsertCoroutine(this@NewAddressDialogFragment, name)
                dismissAllowingStateLoss()
            }
        }
        binding.btClose.setOnClickListener { dismissAllowingStateLoss() }
    }


    companion object Factory{

        const val DEFAULT_ID = 0

        /**
         * The address is stored in the arguments bundle, so bindViews can read it again after the
         * fragment is recreated.
         */
        fun newInstance(address: String):NewAddressDialogFragment{
            val args = Bundle()
            val fragment = NewAddressDialogFragment()
            args.putString("address",address)
            fragment.arguments = args
            return fragment
        }
    }
}
