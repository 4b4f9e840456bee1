/*
 * Hosts the tools pages in a ViewPager whose tabs come from a TabLayout. It holds a
 * SwitchPowerFragment and a GiftPowerFragment, and puts a TasksFragment first when the airdrop
 * config enables the Twitter task. Each tab selection is logged to analytics with its index. Each
 * time this fragment is shown again, every page is refreshed. Deep links are posted to a
 * main-thread handler as a FragmentActionRunnable, and posts still waiting are dropped when the
 * fragment is destroyed.
 */
package com.pridadex.ui.main.force

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.common.ui.ui.fragments.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.pridadex.ui.main.force.send.GiftPowerFragment
import com.pridadex.ui.main.force.switch_.SwitchPowerFragment
import com.pridadex.ui.main.force.task.TasksFragment
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AnalyticsTracker
import com.walletconnect.DeepLinkData
import com.walletconnect.FragmentActionRunnable
import com.walletconnect.ForceFragmentPagerAdapter
import com.walletconnect.StatusBarUtils

class ForceFragment : BaseFragment() {
  @JvmField
  var tabLayout: TabLayout? = null
  /**
   * Built once for each fragment instance, so it outlives a recreated view and keeps the same page
   * objects.
   */
  private val fragments = arrayListOf<Fragment>(SwitchPowerFragment(), GiftPowerFragment())

  override fun getLayoutId() = R.layout.fragment_force_layout

  override fun onViewCreated(savedInstanceState: Bundle?) {
    // A missing config counts as disabled.
    val showTaskTwitter = AirdropConfigStore.config?.displayTaskTwitter ?: false
    // The none check stops a second TasksFragment from being inserted when the view is created
    // again, since the list is kept across views.
    if (showTaskTwitter && fragments.none { it is TasksFragment }) {
      fragments.add(0, TasksFragment())
    }
    val adapter = ForceFragmentPagerAdapter(childFragmentManager, fragments)
    val viewPager = findViewById<ViewPager>(R.id.force_vp)
    viewPager.adapter = adapter
    tabLayout = findViewById(R.id.tab_layout)
    tabLayout?.setupWithViewPager(viewPager)
    findViewById<View>(R.id.view_top_margin)?.let {
      it.layoutParams.height = StatusBarUtils.getStatusBarHeight(it.context)
    }
    tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Logs the position as "index" under "tools_tab". With the tasks page present, picking the
        // gift box logs index 2; without it, index 1.
        tab?.position?.let {
          AnalyticsTracker.getInstance().logEvent(Bundle().apply {
            putInt("index", it)
          }, "tools_tab")
        }
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

    })
  }

  val handler = Handler(Looper.getMainLooper())

  override fun onDestroy() {
    super.onDestroy()
    // Drops queued deep-link actions so none runs after the fragment is destroyed.
    handler.removeCallbacksAndMessages(null)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      fragments.forEach {
        if (it is TasksFragment) {
          it.onRefresh()
        }
        if (it is SwitchPowerFragment) {
          it.onRefresh()
        }
        if (it is GiftPowerFragment) {
          it.onRefresh()
        }
      }
    }
  }

  /** A tools deep link: its subtab names the page to show ("task", "magic_stone", "gift_box"). */
  fun handleDeepLink(data: DeepLinkData) {
    // Posted rather than run at once, so the action runs on a later main-thread pass.
    handler.post(FragmentActionRunnable(data, this, 1))
  }

  companion object {
    const val DEFAULT_TAB = 0
  }
}
