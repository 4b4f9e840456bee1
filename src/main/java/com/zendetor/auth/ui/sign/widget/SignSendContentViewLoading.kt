/*
 * Inflates the loading layout into this RelativeLayout through data binding from whichever
 * constructor runs, and exposes the resulting binding. It adds no listeners or state of its own,
 * so any content or animation comes from the layout or the caller.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.walletconnect.ShimmerBindingBase
import com.zendetor.auth.R

class SignSendContentViewLoading : RelativeLayout {

    /**
     * This is assigned during construction, so it is ready as soon as the view exists.
     */
    lateinit var binding: ShimmerBindingBase


    fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_send_content_loading,
            this,
            true
        )
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

}
