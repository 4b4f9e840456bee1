/*
 * A custom RelativeLayout that shows the outcome of a signing step. It inflates its layout into
 * itself on construction. showSignResult then makes it visible and sets the label text and the
 * button's visibility. The host supplies the button's click handling through
 * setBtEnableFacePayOnClickListener.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.walletconnect.ItemButtonBinding
import com.zendetor.auth.R
import com.walletconnect.StringResources

class SignSuccessFailedView: RelativeLayout {

    /**
     * Assigned by inflateBinding, which every constructor calls, so it is set before any other
     * method can run.
     */
    lateinit var binding: ItemButtonBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    fun showSignResult(isSuccess: Boolean, isEvmFacePayEnable: Boolean) {
        // Made visible whatever the outcome. Only the success-with-face-pay case leaves the label
        // text as the layout had it.
        this.visibility = View.VISIBLE
        if (!isSuccess) {
            //sign failed
            binding.label.text = context.getString(R.string.ac_nopayment_sign_success_tips1)
            binding.button.visibility = View.GONE
        } else {
            if (isEvmFacePayEnable) {
                //support evm face pay
                binding.button.visibility = View.VISIBLE
            } else {
                binding.button.visibility = View.GONE
                binding.label.text = context.getString(R.string.ac_nopayment_sign_success_tips1)
            }
        }
    }

    fun inflateBinding(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_success_failed, this, true
        )
    }

    fun setBtEnableFacePayOnClickListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }
}
