/*
 * Shows a refreshable list of TaskItem rows from RewardPresenter as a tab titled Rewards. initView
 * attaches the presenter, turns the spinner on, starts a load through the presenter's rewardLoader
 * and registers with EventBus. The presenter answers through RewardView: onItemsLoaded replaces
 * the rows and onRewardCollected empties them. A FetchTaskEvent starts the same load again, and
 * onDestroyView releases the presenter and unregisters.
 */
package com.pridadex.ui.main.airdrop.reward

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.avive.R
import com.pridadex.ui.main.airdrop.domain.FetchTaskEvent
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.widgets.LoadingRefreshFragment
import com.walletconnect.AirdropTaskViewHolder
import com.walletconnect.ItemList
import com.walletconnect.RewardListCallback
import com.walletconnect.TabTitleProvider
import de.greenrobot.event.EventBus

class TaskListFragment : LoadingRefreshFragment(), TabTitleProvider, RewardPresenter.RewardView {
    /**
     * Created with the fragment, but bound to the activity and this view only in initView and
     * released in onDestroyView.
     */
    private val presenter = RewardPresenter()
    private val taskAdapter = ItemList<TaskItem, AirdropTaskViewHolder>()

    /** Set once the views are set up. */
    var isReady = false

    override fun initView(savedInstanceState: Bundle?) {
        isReady = true
        super.initView(savedInstanceState)
        presenter.attach(activity, this)

        // The spinner starts on here. onItemsLoaded and onRewardCollected both end it through
        // stopRefreshing, but onEmpty does not.
        refreshLayout.isRefreshing = true

        loadTasks()
        EventBus.getDefault().register(this)
    }

    fun loadTasks() {
        val taskLoader = RewardListCallback(presenter)
        presenter.rewardLoader.loadRewards(taskLoader)
    }

    override fun setupRecyclerView() {
        // Only view type 0 is registered, so every TaskItem uses the airdrop_task_item layout and
        // AirdropTaskViewHolder.
        taskAdapter.addItemType(0, R.layout.airdrop_task_item, AirdropTaskViewHolder::class.java)
        recyclerView.adapter = taskAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onItemsLoaded(task: List<TaskItem>) {
        taskAdapter.apply {
            // Clearing first makes each load replace the rows instead of appending, so repeated
            // FetchTaskEvents do not duplicate tasks.
            clear()
            addItems(task)
        }
        stopRefreshing()
    }

    override fun getTitle(): String {
        return "Rewards"
    }

    fun onEmpty() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every FetchTaskEvent reruns loadTasks, which wraps the presenter in a new RewardListCallback each time.
     */
    fun onEventMainThread(event: FetchTaskEvent) {
        loadTasks()
    }

    override fun onRewardCollected() {
        taskAdapter.clear()
        stopRefreshing()
    }
}
