/*
 * A base for bottom-sheet dialogs that inflate a data-binding layout, open fully expanded, and
 * cannot be closed by tapping outside or by cancelling. onCreateDialog hands the dialog to
 * createDialog, which sets up the sheet once it is shown. onCreateView inflates the binding, and
 * onViewCreated then calls initView, setListeners and setObserver in that order. The binding is
 * only valid from onCreateView until onDestroyView clears it.
 */
package com.walletconnect

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<DB : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int
) : BottomSheetDialogFragment() {

    private var _binding: DB? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    val binding: DB get() = _binding!!

    /**
     * It is read in onCreateView, so a change only takes effect if made before the view is
     * inflated.
     */
    var contentLayoutId: Int = contentLayoutId


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return createDialog(dialog)
    }

    open fun createDialog(dialog: BottomSheetDialog): Dialog {
        // The sheet view and its measured height only exist once the dialog is shown, so the setup
        // waits for the show event.
        dialog.setOnShowListener {
            val sheetDialog = it as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheetDialog.setCanceledOnTouchOutside(false)
            sheetDialog.setCancelable(false)
            val parent = bottomSheet!!.parent as CoordinatorLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Setting the peek height to the sheet's own height keeps the collapsed state as tall
            // as the full sheet; for example, a 600 px sheet peeks at 600 px.
            behavior.peekHeight = bottomSheet.height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks for a new layout pass above the CoordinatorLayout so the new peek height and
            // state are applied.
            parent.parent.requestLayout()
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        com.blankj.utilcode.util.LogUtils.d("onStateChanged", newState)
                        // Dismisses first and then runs the subclass hook, so the hook runs after
                        // the dialog is closed.
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            dismiss()
                            dialogSlideStateHidden()
                        }
                    }
                }
            )
        }
        return dialog
    }

    open fun dialogSlideStateHidden() {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return com.zendetor.gui.R.style.BottomSheetDialogStyle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means a later access fails fast instead of holding on to a
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }

    open fun initView() {}

    open fun setListeners() {}

    open fun setObserver() {}
}
