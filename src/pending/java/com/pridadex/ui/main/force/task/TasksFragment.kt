package com.pridadex.ui.main.force.task

import android.os.Bundle

import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.force.task.domains.TaskInfo
import com.walletconnect.BaseViewHolder2
import com.walletconnect.DisplayUtils
import com.walletconnect.EventBus
import com.walletconnect.ItemList
import com.walletconnect.PageTitleProvider
import com.walletconnect.SpaceItemDecoration
import com.walletconnect.TaskItemClickListener
import com.walletconnect.TaskItemViewHolder
import com.walletconnect.TaskListRefreshEvent

class TasksFragment : RefreshFragment(), PageTitleProvider, TaskListPresenter.TaskListView {

    val adapter = ItemList<TaskInfo, BaseViewHolder2<TaskInfo>>()
    val presenter = TaskListPresenter()

    override fun getTitle() = "x Tasks"

    override fun initViews(args: Bundle?) {
        // Registered before the first refresh so TaskListRefreshEvent is not missed. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this)
        super.initViews(args)
        presenter.attachView(activity, this)
        enableLoadMore(true)
        onRefreshData()
    }

    override fun onLoadMoreData() {
        // The last item's taskId is the paging cursor. With an empty list, no request is made.
        adapter.lastItem()?.taskId?.let { taskId ->
            presenter.loadTaskList(taskId)
        }
    }

    override fun onRefreshData() {
        if (isDetached) {
            return
        }
        // -1 is passed in place of a cursor for a full reload.
        presenter.loadTaskList(-1)
    }

    override fun initRecyclerView() {
        adapter.addItemType(0, R.layout.item_task_layout, TaskItemViewHolder::class.java)
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(12f)))

        adapter.onItemClickListener = TaskItemClickListener(this)
    }

    override fun showTaskList(data: MutableList<TaskInfo>?) {
        // A refresh replaces the list rather than appending to it.
        adapter.clear()
        adapter.addItems(data)
        this.isLoading = false
        finishLoading()
    }

    override fun appendTaskList(data: MutableList<TaskInfo>?) {
        adapter.addItems(data)
        finishLoading()
        // A null or empty page stops further load-more requests.
        if (data.isNullOrEmpty()) {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    fun onEventMainThread(event: TaskListRefreshEvent) {
        onRefreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
