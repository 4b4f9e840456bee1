/*
 * Shows one level of team mates in a pull-to-refresh list that loads further pages on demand. A
 * refresh resets presenter.page to 1 and asks presenter.mateRepo for that page with a first-page
 * callback. Each loadMore asks for the next page with a more-page callback. showTeamList replaces
 * the items and onItemsLoaded appends them. The fragment is registered on EventBus from onInitView
 * until onDestroyView, so a CollectMatePrizeEvent for a mate in its list sends a request to
 * collect that mate's bonus. Subclasses only supply the level and the tab title.
 */
package com.pridadex.ui.main.team

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.team.domain.CollectMatePrizeEvent
import com.pridadex.ui.main.team.domain.TeamMate
import com.walletconnect.TeamEmptyViewListener
import com.walletconnect.ActivityTracker
import com.walletconnect.FragmentCallbackAdapter
import com.walletconnect.JsonHelper
import com.walletconnect.TabTitleProvider
import com.walletconnect.ApiService
import com.walletconnect.CallbackAdapter
import com.walletconnect.DialogUtils
import com.walletconnect.ItemList
import com.walletconnect.TeamMorePageCallback
import com.walletconnect.LoadingDialog2
import com.walletconnect.TeamFirstPageCallback
import de.greenrobot.event.EventBus
import com.walletconnect.CollectMatePrizeCallback
import com.walletconnect.TeamMateViewHolder
import com.walletconnect.JsonDataConverter
import org.json.JSONObject

abstract class BaseTeamClassFragment : RefreshFragment(), TabTitleProvider, TeamPresenter.TeamView {
    /**
     * Serves as the recycler view's adapter (see setupRecyclerView), so changing its items changes
     * the rows shown.
     */
    val itemList = ItemList<TeamMate, TeamMateViewHolder>()
    var loadingDialog: LoadingDialog2? = null
    val presenter = TeamPresenter()
    /** The empty view last tapped to load the list again (TeamClassClickListener). */
    @JvmField
    var clickedView: View? = null
    /**
     * Passed to every fetchTeamList call, so it picks which team level this fragment lists.
     */
    abstract fun getLevel(): Int

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Resetting page to 1 here means the next loadMore requests page 2, whatever was loaded
     * before.
     */
    final override fun refreshTeamList() {
        presenter.page = 1
        presenter.mateRepo.fetchTeamList(getLevel(), 1, TeamFirstPageCallback(presenter))
    }

    /**
     * A null list still keeps title_wrapper visible, because only a non-null empty list hides it.
     * Both null and empty turn load-more off.
     */
    override fun showTeamList(list: List<TeamMate>?) {
        itemList.clear()
        itemList.addItems(list)
        stopRefreshing()
        findView<View>(R.id.title_wrapper).visibility =
            if (list != null && list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isNullOrEmpty()) {
            recyclerView.setLoadMoreEnabled(false)
        }
    }

    final override fun getLayoutRes(): Int {
        return R.layout.fragment_team_list
    }

    /**
     * A null or empty page is taken as the end of the list: load-more is switched off and nothing
     * is appended.
     */
    final override fun onItemsLoaded(list: List<TeamMate>?) {
        stopRefreshing()
        if (list.isNullOrEmpty()) {
            recyclerView.setLoadMoreEnabled(false)
        } else {
            itemList.addItems(list)
        }
    }

    final override fun loadMore() {
        // The pre-increment moves page from 1 to 2 before the request, so the first call after a
        // refresh asks for page 2.
        presenter.mateRepo.fetchTeamList(getLevel(), ++presenter.page, TeamMorePageCallback(presenter))
    }

    /**
     * The presenter is attached before the first fetch so the results have a view to reach. The
     * spinner is set so it shows while page 1 loads.
     */
    final override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        presenter.attach(context, this)
        refreshLayout.isRefreshing = true
        refreshTeamList()
        EventBus.getDefault().register(this)
    }

    final override fun setupRecyclerView() {
        itemList.addItemType(DEFAULT_TYPE, R.layout.team_mate_item, TeamMateViewHolder::class.java)
        recyclerView.adapter = itemList
        recyclerView.layoutManager = LinearLayoutManager(context)
        itemList.listener = FragmentCallbackAdapter(this)
    }

    /**
     * Both level fragments receive this event. The contains check makes only the fragment whose
     * list holds the mate send the collect request, and pos goes to the callback with the item.
     */
    fun onEventMainThread(event: CollectMatePrizeEvent) {
        val list = itemList.items
        if (list.contains(event.mTeamMate)) {
            val item = event.mTeamMate
            val pos = event.mPosition
            presenter.getView().showLoading()
            val callback = CollectMatePrizeCallback(presenter, item, pos)
            val bonusModel = presenter.repo
            // bonus type 7 collects the prize earned through this invitee
            val jsonObject = JSONObject()
            JsonHelper.put(jsonObject, "bonus_type", 7)
            JsonHelper.put(jsonObject, "invitee_id", item.userId)
            // If getService() returns null, the safe-call chain sends no request.
            bonusModel.getService()?.collectTaskBonus(ApiService.postJson(jsonObject))?.enqueue(CallbackAdapter(callback, JsonDataConverter()))
        }
    }

    final override fun setupLoadMore() {
        // The same stub and listener are given both to the recycler view and, when it is non-null,
        // to its j.
        val stub = findView<View>(R.id.empty_view_stub) as ViewStub
        recyclerView.h = stub
        recyclerView.j?.emptyViewStub = stub
        val listener = TeamEmptyViewListener(this)
        recyclerView.i = listener
        recyclerView.j?.emptyViewListener = listener
    }

    /**
     * Redraws only the row at position rather than the whole list.
     */
    final override fun showPage(position: Int) {
        itemList.notifyItemChanged(position)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing when there is no current activity. Any dialog already showing is dismissed
     * first, so at most one dialog from this fragment is open.
     */
    final override fun showLoading() {
        ActivityTracker.getInstance().currentActivity?.run {
            if (loadingDialog?.isShowing == true) {
                hideLoading()
            }
            loadingDialog = LoadingDialog2(this).apply {
                DialogUtils.show(this)
            }
        }
    }

    final override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }
}
