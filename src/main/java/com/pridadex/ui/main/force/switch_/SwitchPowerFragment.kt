/*
 * Shows a refreshable list of power stones, hands fetching and actions to SwitchPresenter, and
 * redraws when it calls back through SwitchView. initView must run first: it registers on
 * EventBus, creates the loading dialog, attaches the presenter and starts the first load. Bus
 * events open a confirm or input dialog before the matching presenter action runs. Each success
 * callback reloads the whole list. onDestroy releases the presenter and unregisters from the bus.
 */
package com.pridadex.ui.main.force.switch_

import android.os.Bundle
import android.view.View
import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo
import com.walletconnect.AnalyticsTracker
import com.walletconnect.BaseViewHolder2
import com.walletconnect.ClickHandler5
import com.walletconnect.CancelExchangeEvent
import com.walletconnect.ConfirmDialog
import com.walletconnect.DialogUtils
import com.walletconnect.ExecuteExchangeEvent
import com.walletconnect.ForcePowerInitiatedEvent
import com.walletconnect.InitPowerHolder
import com.walletconnect.InputDialog
import com.walletconnect.ItemList
import com.walletconnect.JoinStoneEvent
import com.walletconnect.LoadingDialog2
import com.walletconnect.PowerListView
import com.walletconnect.UiUtils.resolveString
import com.walletconnect.SwitchingPowerHolder
import com.walletconnect.TeamMember
import de.greenrobot.event.EventBus

class SwitchPowerFragment : RefreshFragment(), PowerListView, SwitchPresenter.SwitchView {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in initView only when an activity is present; showLoading or hideLoading before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog2

    val presenter = SwitchPresenter()

    /** Set once the views are set up. */
    var initialized = false
    val adapter: ItemList<SwitchPowerInfo, BaseViewHolder2<SwitchPowerInfo>> = ItemList()

    override fun initView(savedInstanceState: Bundle?) {
        initialized = true
        // Paired with unregister in onDestroy; the onEventMainThread overloads are the handlers
        // this registration enables.
        EventBus.getDefault().register(this)
        super.initView(savedInstanceState)
        activity?.let {
            loadingDialog = LoadingDialog2(it)
        }
        // Must come before loadData so the presenter has this view to report results to.
        presenter.attach(activity, this)
        findView<View>(R.id.tip_container).setOnClickListener(ClickHandler5(this, 0))
        // The spinner stays on until onItemsLoaded calls stopRefreshing.
        setRefreshing(true)
        loadData()
    }

    override fun onPowerSwitched() {
        loadData()
    }

    override fun onJoinUserDeleted() {
        loadData()
    }

    override fun loadMore() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_switch_power_layout
    }

    override fun initAdapter() {
        // Types 0 and 1 match the values SwitchPowerInfo.count returns for an "init" status and
        // any other status.
        adapter.addItemType(DEFAULT_STATE, R.layout.item_init_power_layout, InitPowerHolder::class.java)
        adapter.addItemType(1, R.layout.item_switching_power_layout, SwitchingPowerHolder::class.java)
        recyclerView.adapter = adapter
    }

    override fun getTitle(): String {
        return R.string.power_stone.resolveString()
    }

    fun onEventMainThread(event: ForcePowerInitiatedEvent) {
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        EventBus.getDefault().unregister(this)
    }

    fun onEventMainThread(event: TeamMember) {
        activity?.let {
            val content = getString(R.string.confirm_deletion_of_participant)
            DialogUtils.show(ConfirmDialog(it, content, {
                presenter.executeAction(event.team.teamId!!, event.member.userId)
            }))
        }
    }

    fun onEventMainThread(event: CancelExchangeEvent) {
        activity?.let {
            val content = getString(R.string.confirm_cancellation_of_exchange)
            DialogUtils.show(ConfirmDialog(it, content, {
                // A missing teamInfo or team id is passed on as an empty string rather than
                // skipping the call.
                presenter.executeDeleteTeam(event.info.teamInfo?.teamId ?: "")
            }))
        }
    }

    fun onEventMainThread(event: ExecuteExchangeEvent) {
        activity?.let {
            val content = getString(R.string.execute_exchange)
            DialogUtils.show(ConfirmDialog(it, content, {
                presenter.executeJoinTeam(event.info.teamInfo?.teamId ?: "")
            }))
        }
    }

    fun onEventMainThread(event: JoinStoneEvent) {
        activity?.let {
            val content = getString(R.string.enter_power_stone_exchange_code)
            DialogUtils.show(InputDialog(it, content, "", {
                // Inside this callback, it is the dialog's entered value, not the activity, and is
                // cast to String as the exchange code.
                presenter.executeJoinStone(event.stoneId, it as String)
            }))
        }

        // The click is logged even when no activity is present and no dialog was shown.
        val bundle = Bundle()
        bundle.putInt("stone_type", event.stoneType)
        AnalyticsTracker.getInstance().logEvent(bundle, "click_join_stone")
    }

    override fun loadData() {
        // A detached fragment skips the fetch, so no callback tries to update its list.
        if (!isDetached) {
            presenter.loadPowerList()
        }
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onItemsLoaded(powerList: List<SwitchPowerInfo>) {
        // Clearing first makes each load replace the list wholesale instead of appending
        // duplicates.
        adapter.clear()
        adapter.addItems(powerList)
        stopRefreshing()
    }

    override fun showLoading() {
        DialogUtils.show(loadingDialog)
    }

    override fun hideLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

    override fun onJoinStoneSucceeded() {
        loadData()
    }

    override fun onPowerStoneExchanged() {
        loadData()
    }

}
