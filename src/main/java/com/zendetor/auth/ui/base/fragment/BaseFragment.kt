package com.zendetor.auth.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment<DB : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {
    /**
     * Becomes true on the first resume while the fragment is not hidden, and resets when the view
     * is destroyed.
     */
    var hasResumed: Boolean = false

    private var viewBinding: DB? = null

    /** A screen with @Subscribe handlers gets the bus's events (chain changes, list refreshes) while it exists. */
    private val hasSubscribers: Boolean by lazy {
        javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
    }

    /**
     * Set in onCreateView, before initView, setListeners and setObserver run; reading it before
     * then or after onDestroyView throws.
     */
    val binding: DB
        get() = viewBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasSubscribers && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<DB>(
            layoutInflater, layoutId, container, false
        )
        viewBinding = dataBinding
        return dataBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasResumed = false
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // A resume while hidden leaves the flag false, so the next visible resume sets it.
        if (!hasResumed && !this.isHidden()) {
            hasResumed = true
            onFirstLoad()
        }
    }

    open fun initView() {}

    open fun setListeners() {}

    open fun setObserver() {}

    /**
     * Runs once per view, on its first visible resume (the tabs of a pager load their data then).
     */
    open fun onFirstLoad() {}
}
