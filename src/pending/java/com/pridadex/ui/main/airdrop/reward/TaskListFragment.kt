package com.pridadex.ui.main.airdrop.reward

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.avive.R
import com.pridadex.ui.main.airdrop.domain.FetchTaskEvent
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.widgets.LoadingRefreshFragment
import com.walletconnect.c15
import com.walletconnect.f15
import com.walletconnect.lz1
import com.walletconnect.sp
import com.walletconnect.u81

class TaskListFragment : LoadingRefreshFragment(), lz1, RewardPresenter.RewardView {
    private val presenter = RewardPresenter()
    private val taskAdapter = sp<TaskItem, c15>()

    override fun initView(savedInstanceState: Bundle?) {
        // Set before super.initView runs, so the base class setup already sees the fragment as
        // ready.
        isReady = true
        super.initView(savedInstanceState)
        presenter.attach(activity, this)

        // The spinner starts on here. showTasks and onRewardCollected both end it through
        // stopRefreshing, but onEmpty does not.
        refreshLayout.isRefreshing = true

        loadTasks()
        u81.b().i(this)
    }

    override fun loadTasks() {
        val taskLoader = f15(presenter)
        presenter.rewardLoader.g(taskLoader)
    }

    override fun setupRecyclerView() {
        taskAdapter.e(0, R.layout.airdrop_task_item, c15::class.java)
        recyclerView.adapter = taskAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun showTasks(task: List<TaskItem>) {
        taskAdapter.apply {
            // Clearing first makes each load replace the list instead of appending to it. An empty
            // result leaves the list empty.
            clear()
            a(task)
        }
        stopRefreshing()
    }

    override fun getTitle(): String {
        return "Rewards"
    }

    override fun onEmpty() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach in initView. It is tied to the view's lifetime, not the
        // fragment's.
        presenter.detach()
        u81.b().k(this)
    }

    /**
     * Every FetchTaskEvent reruns loadTasks, which wraps the presenter in a new f15 each time.
     */
    fun onEventMainThread(event: FetchTaskEvent) {
        loadTasks()
    }

    override fun onRewardCollected() {
        taskAdapter.clear()
        stopRefreshing()
    }
}
