package com.walletconnect

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.main.airdrop.domain.TaskItem

/** The fold toggle of the task list: flips between the first task and all tasks. */
class FoldClickHandler(
    val fragment: AirdropFragment,
    val tasks: List<TaskItem>,
    val closeImage: ImageView,
    val separator: View,
    val listContainer: LinearLayout,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.foldExpanded = !fragment.foldExpanded
        fragment.setupFoldTasks(tasks, closeImage, separator, listContainer)
    }
}
