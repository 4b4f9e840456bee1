/*
 * Runs once the bottom-sheet dialog appears. It stops outside taps and back from closing the
 * sheet, pins the peek height to the sheet's current height, and opens the sheet fully. It then
 * clears the sheet's background and hands the sheet's behavior and the owning fragment to a
 * BottomSheetCallback.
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
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment

internal class BottomSheetShowListener(val fragment: BaseBottomSheetDialogFragment<*>) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog

        // design_bottom_sheet is the Material container of the sheet content. The !! below throws
        // if the dialog lacks it, and its parent must be a CoordinatorLayout.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setCancelable(false)

        val parent = bottomSheet!!.parent
        val coordinatorLayout = parent as CoordinatorLayout

        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.peekHeight = bottomSheet.getHeight()

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val containerParent = coordinatorLayout.parent
        containerParent.requestLayout()

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)


        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(BottomSheetCallback(behavior, fragment))

    }
}
