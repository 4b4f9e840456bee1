package com.walletconnect

import android.view.View
import android.widget.LinearLayout
import com.pridadex.ui.main.airdrop.AirdropFragment

/** Once all tasks are laid out: unfolds the list to their whole height. */
class ListScrollTask(val listContainer: LinearLayout, val fragment: AirdropFragment, val kind: Int) : Runnable {
    override fun run() {
        listContainer.measure(
            View.MeasureSpec.makeMeasureSpec(listContainer.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        fragment.animateToFoldHeight(listContainer.measuredHeight)
    }
}
