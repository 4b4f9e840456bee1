/*
 * Shows a paged, pull-to-refresh list of events. The fragment attaches itself to the presenter as
 * the listener and gets results back through onItemsLoaded, which replaces the list, and
 * onMoreItemsLoaded, which appends to it. Both kinds of request go through the presenter's
 * repository with their own callback. The presenter's page counter is the shared state: a refresh
 * resets it to 1, and each load-more raises it before its request.
 */
package com.pridadex.ui.main.event

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.event.domains.AviveEventData
import com.walletconnect.AviveEventViewHolder
import com.walletconnect.EventClickHandler
import com.walletconnect.EventPresenter
import com.walletconnect.ItemList
import com.walletconnect.ItemListListener
import com.walletconnect.LoadMoreEventsCallback
import com.walletconnect.RefreshEventsCallback
import com.walletconnect.StatusBarUtils

class EventTabFragment : RefreshFragment(), ItemListListener<AviveEventData> {
    private val adapter = ItemList<AviveEventData, AviveEventViewHolder>()
    private val loader = EventPresenter()

    override fun getLayoutId(): Int {
        return R.layout.event_tab_refresh_recycler_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The top spacer takes the status bar height before the base setup runs.
        findViewById<View>(R.id.view_top_margin)?.let {
            it.layoutParams.height = StatusBarUtils.getStatusBarHeight(it.context)
        }
        super.onViewCreated(savedInstanceState)
        loader.attach(activity, this)
        onRefresh()
        setRefreshEnabled(true)
    }

    override fun onLoadMore() {
        // Pre-increment, so after a refresh has set page 1, the first load-more asks for page 2.
        val page = ++loader.page
        loader.repository.loadEvents(page, LoadMoreEventsCallback(loader))
    }

    override fun onRefresh() {
        loader.page = 1
        loader.repository.loadEvents(1, RefreshEventsCallback(loader))
    }

    override fun setupRecycler() {
        adapter.addItemType(0, R.layout.avive_event_item, AviveEventViewHolder::class.java)
        adapter.listener = EventClickHandler()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onItemsLoaded(items: List<AviveEventData>?) {
        stopRefreshing()
        // A null result leaves the shown list untouched, while a non-null one, even an empty one,
        // replaces it.
        items?.let {
            adapter.clear()
            adapter.addItems(it)
        }
    }

    override fun onMoreItemsLoaded(items: List<AviveEventData>?) {
        stopRefreshing()
        if (!items.isNullOrEmpty()) {
            adapter.addItems(items)
        } else {
            // A null or empty page is taken as the end of the list, so load-more is switched off;
            // nothing in this class turns it back on.
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        loader.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the tab is shown again, the list reloads from page 1.
        if (!hidden) {
            onRefresh()
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
