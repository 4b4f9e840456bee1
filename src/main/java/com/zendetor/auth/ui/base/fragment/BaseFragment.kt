package com.zendetor.auth.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {
    /**
     * Becomes true on the first resume while the fragment is not hidden, and resets when the view
     * is destroyed.
     */
    var hasResumed: Boolean = false

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, 0, container, false
        )
        return dataBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        hasResumed = false
    }

    final override fun onResume() {
        super.onResume()
        // A resume while hidden leaves the flag false, so the next visible resume sets it.
        if (!hasResumed && !this.isHidden()) {
            hasResumed = true
        }
    }
}
