package com.walletconnect

import android.view.View
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.main.airdrop.domain.TaskItem

/** A task's collect button: collects its bonus, then reloads the airdrop screen. */
class TaskCollectHandler(val fragment: AirdropFragment, val task: TaskItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.collectTask(task)
    }
}
