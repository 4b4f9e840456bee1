/*
 * Base for centred, modal dialog fragments that inflate a data-binding layout and keep no
 * reference to it. onCreateView inflates the layout and returns its root. On every start, onStart
 * sets up the window: back and outside touches cannot cancel it, there is no dim, it is 320dp wide
 * with wrapped height and centred, and it fades in and out.
 */
package com.zendetor.auth.ui.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.zendetor.auth.R

abstract class BaseDialogFragment<DB : ViewDataBinding>(@LayoutRes val layoutResId: Int) : DialogFragment() {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is local, so subclasses get only the root view and never the typed binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, layoutResId, container, false
        )
        return binding.root
    }

    final override fun onStart() {
        super.onStart()
        dialog!!.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window!!.run {
                val lp = getAttributes()
                // A dimAmount of 0 removes the shade behind the window; setAttributes writes the
                // changed copy back so the change takes effect.
                lp.dimAmount = 0f
                setAttributes(lp)
                // Width is 320dp, height wraps the content, and the window is centred.
                setLayout(SizeUtils.dp2px(320.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                setWindowAnimations(R.style.acFadeDialogAnim)
            }
        }
    }

    final override fun getTheme(): Int {
        return R.style.acBottomSheetDialogStyle
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }
}
