package com.walletconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Data-bound centred dialog of the wallet screens. Subclasses fill the views in bindViews and set
 * the buttons in bindListeners, and may size the window.
 */
abstract class BindingDialogFragment<DB : ViewDataBinding>(@LayoutRes val layoutId: Int) : DialogFragment() {

    private var _binding: DB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: DB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun bindViews() {}

    open fun bindListeners() {}
}
