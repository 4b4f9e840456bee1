package com.zendetor.auth.ui.sign.fragment

import com.walletconnect.AuthCore
import com.walletconnect.PaymentPasswordViewBinding
import com.zendetor.auth.R
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment

/**
 * The payment password sheet of the sign screen. The password is set and reset on the account
 * security page; its change reaches the sign screen as an AccountUpdatedEvent.
 */
class PaymentPasswordFragment(private val changePwd: Boolean) :
    BaseBottomSheetDialogFragment<PaymentPasswordViewBinding>(R.layout.ac_fragment_payment_password) {

    override fun initView() {
        binding!!.btForgotPwd.setText(if (changePwd) R.string.ac_forgot_payment_password else R.string.ac_set_payment_password)
    }

    override fun setListeners() {
        binding!!.btForgotPwd.setOnClickListener {
            AuthCore.openSecuritySettings(requireContext())
            dismiss()
        }
    }
}
