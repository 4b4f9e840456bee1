package com.walletconnect

import android.os.Bundle
import android.text.TextUtils
import com.zendetor.gui.R

class NewAddressDialogFragment :  BindingDialogFragment<NewAddressBinding>(R.layout.pn_dialog_new_address
){


    lateinit var address: String
    var listener: OnConfirmListener? = null

    interface OnConfirmListener{
        fun onConfirm()
    }

    override fun bindViews() {
        // This throws when the fragment is created without an "address" argument, as newInstance
        // provides.
        address = arguments?.getString("address")!!
        if (TextUtils.isEmpty(address)){
        }
        binding.tvAddress.text = address
    }

    override fun setClickListeners() {
        binding.tvAddress.setOnClickListener(AddressClickListener(this, 5))
        binding.btConfirm.setOnClickListener(ConfirmClickListener(this, 1))
        binding.btClose.setOnClickListener(CloseClickListener(this, 2))
    }


    companion object Factory{

        const val DEFAULT_ID = 0

        /**
         * The address is stored in the arguments Bundle, so it survives fragment recreation.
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
