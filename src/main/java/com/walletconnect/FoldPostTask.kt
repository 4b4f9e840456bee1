package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment

/** After the unfolded tasks were added: opens the list to their height, at least [minHeight]. */
class FoldPostTask(val minHeight: Int, val binding: HomeHeaderBinding, val fragment: AirdropFragment) : Runnable {
    override fun run() {
        val list = binding.listContainer
        list.measure(
            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        fragment.animateToFoldHeight(maxOf(minHeight, list.measuredHeight))
    }
}
