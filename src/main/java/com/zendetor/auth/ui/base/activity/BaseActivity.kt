package com.zendetor.auth.ui.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseActivity<DB : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
    AppCompatActivity() {
    var binding: DB? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before initView and setListeners run, so overrides of both can use
        // binding!! safely.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        initView()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is null after destroy; code running later must not rely on it.
        binding = null
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    open fun initView() {}

    open fun setListeners() {}
}
