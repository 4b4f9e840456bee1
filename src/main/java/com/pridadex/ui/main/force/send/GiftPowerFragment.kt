/*
 * Shows the gift box list with pull-to-refresh, next to an entry area for using a gift code. A
 * refresh asks the presenter's service for the force box and enqueues the call through a callback
 * adapter with a default error handler. The presenter reports back to this fragment through the
 * SendGiftView and RefreshView methods. The code entry area is hidden once the gift power has been
 * used, whether the info says so or a use has just succeeded, which also shows a toast.
 * showLoading and hideLoading drive a loading dialog.
 */
package com.pridadex.ui.main.force.send

import android.os.Bundle
import android.view.View
import com.android.common.ui.ui.fragments.RefreshFragment
import com.meta.avive.R
import com.pridadex.ui.main.force.send.domains.GiftPower
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo
import com.walletconnect.AppContext
import com.walletconnect.CallbackAdapter
import com.walletconnect.ClickDispatcher4
import com.walletconnect.DefaultErrorHandler
import com.walletconnect.DialogUtils
import com.walletconnect.FragmentClickDispatcher
import com.walletconnect.GiftPowerViewHolder
import com.walletconnect.ItemList
import com.walletconnect.LoadingDialog2
import com.walletconnect.PresenterCallback
import com.walletconnect.RefreshView
import com.walletconnect.UiUtils.showToastRes

class GiftPowerFragment : RefreshFragment(), RefreshView, SendGiftPresenter.SendGiftView {
  /**
   * Assigned only in onViewCreated and only when an activity is present, so showLoading and
   * hideLoading must not run before that.
   */
  private lateinit var mLoadingDialog: LoadingDialog2
  private var useCodeContainer: View? = null
  private val adapter = ItemList<GiftPower, GiftPowerViewHolder>()
  val presenter = SendGiftPresenter()

  /** Set once the views are set up. */
  var isLoaded = false

  override fun getTitle(): String {
    return AppContext.getContext().getString(R.string.gift_box)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_gift_power_layout
  }

  override fun onViewCreated(savedInstanceState: Bundle?) {
    // Set before the base setup runs, so it is already true while super.onViewCreated executes.
    isLoaded = true
    super.onViewCreated(savedInstanceState)
    presenter.attach(activity, this)
    activity?.let { mLoadingDialog = LoadingDialog2(it) }
    findViewById<View>(R.id.tip_container).setOnClickListener(ClickDispatcher4(this, 1))
    useCodeContainer = findViewById<View>(R.id.use_code_container)
    useCodeContainer?.setOnClickListener(FragmentClickDispatcher(this, 1))
    setRefreshEnabled(true)
    onRefresh()
  }

  override fun onRefresh() {
    // Skipped once detached, since the host ForceFragment calls this whenever it is shown again.
    if (!isDetached) {
      // The loaded list is passed back to the presenter, which forwards it to this view
      val resultCallback = PresenterCallback(presenter, 1)
      presenter.sendGiftLoader.getService().getForceBox()
        .enqueue(CallbackAdapter(resultCallback, DefaultErrorHandler()))
    }
  }

  override fun showGiftPowerInfo(giftPowerInfo: GiftPowerInfo) {
    // The code entry stays visible only while the gift power is unused.
    useCodeContainer?.visibility = if (giftPowerInfo.isUsedGiftPower) View.GONE else View.VISIBLE
  }

  /**
   * Nothing is paged here, because each refresh replaces the whole list.
   */
  override fun onLoadMore() {

  }

  override fun setupRecycler() {
    adapter.addItemType(0, R.layout.item_gift_power_layout, GiftPowerViewHolder::class.java)
    recyclerView.adapter = adapter
  }

  override fun onItemsLoaded(items: List<GiftPower>?) {
    // Unlike the event list, every result clears the old items first.
    adapter.clear()
    adapter.addItems(items)
    stopRefreshing()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The presenter is released in onDestroy, after the fragment has ended.
    presenter.release()
  }

  override fun showLoading() {
    DialogUtils.show(mLoadingDialog)
  }

  override fun onGiftUsed() {
    R.string.operation_successful.showToastRes()
    useCodeContainer?.visibility = View.GONE
  }

  override fun hideLoading() {
    DialogUtils.dismiss(mLoadingDialog)
  }

  companion object {
    const val DEFAULT_PAGE = 0
  }
}
