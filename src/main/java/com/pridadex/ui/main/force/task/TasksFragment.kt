/*
 * Shows a paged task list as a tab titled "x Tasks". initViews registers on EventBus, attaches a
 * TaskListPresenter, enables load-more and requests the first page. Load-more sends the last
 * item's taskId as a cursor. The presenter replies through onItemsLoaded, which replaces the list,
 * or onMoreItemsLoaded, which appends to it. A TaskListRefreshEvent, such as the one
 * TaskDetailActivity posts after a verify succeeds, reloads the first page.
 */
package com.pridadex.ui.main.force.task

import android.os.Bundle

import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.force.task.domains.TaskInfo
import com.walletconnect.BaseViewHolder2
import com.walletconnect.DisplayUtils
import com.walletconnect.ItemList
import com.walletconnect.SpaceItemDecoration
import com.walletconnect.TaskItemClickListener
import com.walletconnect.TaskItemViewHolder
import com.walletconnect.TaskListRefreshEvent
import com.walletconnect.TabTitleProvider
import de.greenrobot.event.EventBus

class TasksFragment : RefreshFragment(), TabTitleProvider, TaskListPresenter.TaskListView {

    val adapter = ItemList<TaskInfo, BaseViewHolder2<TaskInfo>>()
    val presenter = TaskListPresenter()

    /** Cleared when a first page arrives. */
    var isLoading = false

    override fun getTitle() = "x Tasks"

    override fun initViews(args: Bundle?) {
        EventBus.getDefault().register(this)
        super.initViews(args)
        presenter.attach(activity, this)
        recyclerView.setLoadMoreEnabled(true)
        onRefreshData()
    }

    override fun onLoadMoreData() {
        // With an empty list there is no last item, so nothing is requested. If the last item's
        // taskId is 42, this calls loadTaskList(42).
        adapter.lastItem()?.taskId?.let { taskId ->
            presenter.loadTaskList(taskId)
        }
    }

    override fun onRefreshData() {
        // A refresh that arrives once the fragment is detached, for example from the event below,
        // is dropped.
        if (isDetached) {
            return
        }
        // Passes -1 where onLoadMoreData would pass the last item's id.
        presenter.loadTaskList(-1)
    }

    override fun initRecyclerView() {
        adapter.addItemType(0, R.layout.item_task_layout, TaskItemViewHolder::class.java)
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(12f)))

        adapter.listener = TaskItemClickListener(this)
    }

    /**
     * A full page replaces whatever the adapter held before.
     */
    override fun onItemsLoaded(data: MutableList<TaskInfo>?) {
        adapter.clear()
        adapter.addItems(data)
        this.isLoading = false
        stopRefreshing()
    }

    /**
     * Appends to the list, and a null or empty page turns load-more off so the end of the list
     * stops asking for more.
     */
    override fun onMoreItemsLoaded(data: MutableList<TaskInfo>?) {
        adapter.addItems(data)
        stopRefreshing()
        if (data.isNullOrEmpty()) {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    /**
     * EventBus delivers this on the main thread, but only while the fragment is registered between
     * initViews and onDestroy.
     */
    fun onEventMainThread(event: TaskListRefreshEvent) {
        onRefreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
