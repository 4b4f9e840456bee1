package com.walletconnect

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment

/**
 * Keeps an auth SDK sheet, which can't be cancelled, fully expanded: a drag snaps it back, and a
 * sheet that still ends up hidden is dismissed.
 */
internal class BottomSheetCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: BaseBottomSheetDialogFragment<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
