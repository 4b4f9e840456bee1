package com.walletconnect

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens an options sheet fully expanded on a transparent sheet background; unlike the wallet's
 * other sheets it stays cancelable (a tap outside or back closes it).
 */
class SheetExpandShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = bottomSheet.height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
