package com.zendetor.auth.ui.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class BaseActivity<DB : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
    AppCompatActivity() {
    private var viewBinding: DB? = null

    /** A screen with @Subscribe handlers gets the bus's events while it exists. */
    private val hasSubscribers: Boolean by lazy {
        javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
    }

    /**
     * Set in onCreate before initView, setListeners and setObserver run; reading it before
     * onCreate or after onDestroy throws.
     */
    val binding: DB
        get() = viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, layoutResId)
        if (hasSubscribers && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        setListeners()
        setObserver()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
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
