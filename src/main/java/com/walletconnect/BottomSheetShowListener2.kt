/*
 * When a bottom-sheet dialog appears, this listener makes it cancelable by back press and by
 * touches outside it, then opens its sheet fully expanded on a transparent background. It needs a
 * BottomSheetDialog whose layout holds the Material design_bottom_sheet frame inside a
 * CoordinatorLayout; otherwise the cast or the non-null assertion throws.
 */
package com.walletconnect

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener2 : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)

        bottomSheet!!.let {

            // Coordinator
            val  coordinator = it.parent as CoordinatorLayout

            val behaviour = BottomSheetBehavior.from(it)

            // Peek height is the collapsed height, so matching the sheet's current height keeps
            // the whole sheet visible even when collapsed.
            behaviour.peekHeight = it.height
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            coordinator.parent.requestLayout()
            it.setBackgroundColor(Color.TRANSPARENT)
        }

    }
}
