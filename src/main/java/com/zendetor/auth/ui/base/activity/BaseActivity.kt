package com.zendetor.auth.ui.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseActivity<DB : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
    AppCompatActivity() {
    private var viewBinding: DB? = null

    /**
     * Set in onCreate before initView, setListeners and setObserver run; reading it before
     * onCreate or after onDestroy throws.
     */
    val binding: DB
        get() = viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, layoutResId)
        initView()
        setListeners()
        setObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is cleared after destroy; code running later must not rely on it.
        viewBinding = null
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    open fun initView() {}

    open fun setListeners() {}

    open fun setObserver() {}
}
