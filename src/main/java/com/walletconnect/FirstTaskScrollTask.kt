package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment

/** Once the first task's view is laid out: folds the list to its height. */
class FirstTaskScrollTask(val fragment: AirdropFragment, val view: View) : Runnable {
    override fun run() {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        fragment.animateToFoldHeight(view.measuredHeight)
    }
}
