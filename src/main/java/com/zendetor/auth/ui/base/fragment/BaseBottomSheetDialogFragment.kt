/*
 * Base for bottom sheets that inflate a data-binding layout, register with the default EventBus
 * and share one theme and show listener. onCreateView inflates the layout and registers the
 * fragment with the bus. onViewCreated then calls initView and setListeners in that order, so
 * subclasses can use binding in both. binding is cleared in onDestroyView, but the bus
 * registration lasts until onDestroy.
 */
package com.zendetor.auth.ui.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zendetor.auth.R
import com.walletconnect.BottomSheetShowListener
import com.walletconnect.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBottomSheetDialogFragment<DB : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
    BottomSheetDialogFragment() {
    /**
     * Nullable: holds the inflated layout from onCreateView until onDestroyView, and subclasses
     * read it with !!, which throws outside that span.
     */
    var binding: DB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // EventBus only registers a class that has a @Subscribe method; onMessageEvent below gives
        // every subclass one.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, container, false)
        return binding!!.root
    }

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the show
     * listener is handed this fragment.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }
    }

    final override fun getTheme(): Int = R.style.acBottomSheetDialogStyle

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }

    open fun initView() {}

    open fun setListeners() {}

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An empty default handler that runs on the main thread; subclasses override it to react to
     * posted MessageEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
