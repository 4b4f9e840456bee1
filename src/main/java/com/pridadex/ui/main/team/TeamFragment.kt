/*
 * Hosts a two-tab pager with the level-1 and level-2 team lists, and a banner for collecting a
 * team prize with a countdown. teamController.collectPrize runs on init, each time the fragment is
 * shown again, and from hideLoading. Its result arrives through showCollectSuccess as seconds,
 * which are stored as remainingMillis and used to rebuild the banner. The banner is shown only
 * while the LevelOneTeamListEvent posted by the level-1 tab carries a non-empty list. The
 * countdown timer is stopped when the fragment is hidden or destroyed, and EventBus registration
 * lasts from onInitView to onDestroy.
 */
package com.pridadex.ui.main.team

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.common.ui.ui.fragments.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.walletconnect.TeamPagerAdapter
import com.walletconnect.StatusBarUtils
import com.walletconnect.ActivityTracker
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.UiUtils.resolveString
import com.walletconnect.UiUtils.setOnSafeClickListener
import com.walletconnect.UiUtils
import com.walletconnect.LevelOneTeamListEvent
import com.walletconnect.BannerCountdownClickListener
import com.walletconnect.CountdownTick
import com.walletconnect.DialogUtils
import com.walletconnect.TeamBannerCountdown
import com.walletconnect.LoadingDialog2
import de.greenrobot.event.EventBus
import com.walletconnect.AirdropConfigStore
import com.walletconnect.ClickDispatcher6
import com.walletconnect.ClickHandler2
import com.walletconnect.ClickHandler4

class TeamFragment : BaseFragment(), TeamPrizePresenter.TeamPrizeView {
    val teamController = TeamPrizePresenter()
    /**
     * Milliseconds left before the prize can be collected. A value of 0 or less makes the banner
     * button show the remind text and use ClickDispatcher6.
     */
    var remainingMillis: Long = 0
    /**
     * The running countdown, if any. Every stop cancels its task, nulls it and clears its
     * handler's messages, so no tick runs later.
     */
    var countdownTimer: TeamBannerCountdown? = null
    var loadingDialog: LoadingDialog2? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        val tabLayout = findView<View>(R.id.tab_layout) as TabLayout
        val viewPager = findView<View>(R.id.view_pager) as ViewPager
        tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // Index 0 is level 1 and index 1 is level 2, so currentItem = 0 opens the level-1 list.
        viewPager.adapter = TeamPagerAdapter(
            childFragmentManager,
            arrayListOf(TeamOneClassFragment(), TeamTwoClassFragment())
        )
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0

        findView<View>(R.id.invite_wrapper).setOnClickListener(ClickListenerAdapter(ClickHandler2(this, 0)))

        findView<View>(R.id.view_top_margin)?.run {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        }
        // Attached before collectPrize so the result can reach this view.
        teamController.attach(activity, this)
        teamController.collectPrize()
        val rankTv = findView<View>(R.id.rank_tv)
        // A null config also hides the rank view, because only an explicit true shows it.
        rankTv.visibility =
            if (AirdropConfigStore.config?.isShowRank != true) View.GONE else View.VISIBLE
        rankTv.setOnClickListener(ClickHandler4(this, 0))
    }

    /**
     * When time is left, any running countdown is stopped and replaced with one built from the
     * current remainingMillis. Otherwise the button gets the collect click. In both cases the text
     * is updated at once.
     */
    fun refreshBanner() {
        val tvTitle = findView<View>(R.id.banner_text) as TextView
        val bannerButton = findView<View>(R.id.banner_button) as TextView
        tvTitle.text = AirdropConfigStore.config
            ?.teamPageText
            .orEmpty()
        if (remainingMillis > 0) {
            // stop the running countdown before starting a new one
            countdownTimer?.run {
                task?.cancel()
                task = null
                handler.removeCallbacksAndMessages(null)
            }
            val countdown = TeamBannerCountdown(remainingMillis, this)
            countdownTimer = countdown
            // A tick is posted to the handler right away, and the task is then scheduled with no
            // initial delay.
            countdown.handler.post(CountdownTick(countdown, 2))
            // The period is the absolute value of periodMillis, so a negative one still gives a
            // positive interval.
            countdown.schedule(countdown.task, 0L, Math.abs(countdown.periodMillis))
        } else {
            bannerButton.setOnClickListener(ClickListenerAdapter(ClickDispatcher6(this, 1)))
        }
        updateCountdownText()

    }

    /**
     * Example: 3,725,000 ms gives 3725 s, so 1 hour, 125 % 60... more exactly 3725 % 3600 = 125,
     * /60 = 2 minutes, and 3725 % 60 = 5 seconds, showing "01:02:05". Hours are not wrapped at 24,
     * so 90,000 s shows "25:00:00".
     */
    fun updateCountdownText() {
        val bannerButton = findView<View>(R.id.banner_button) as TextView
        if (remainingMillis > 0) {
            // Integer division drops the milliseconds, so 999 ms left shows "00:00:00" while still
            // taking this branch.
            val totalSeconds = remainingMillis / 1000
            val hours = totalSeconds / (60 * 60)
            val minutes = totalSeconds % (60 * 60) / 60
            val seconds = totalSeconds % 60
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            bannerButton.text = time
            bannerButton.setOnSafeClickListener(BannerCountdownClickListener(this, 0))
        } else {
            bannerButton.text = R.string.remind_team.resolveString()
        }
    }

    /**
     * The countdown is stopped here so its handler posts nothing after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        teamController.release()
        EventBus.getDefault().unregister(this)
        countdownTimer?.run {
            task?.cancel()
            task = null
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * All three callbacks are empty. Switching pages comes from setupWithViewPager linking the
     * tabs to the pager.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * When shown again, only child lists that are resumed and not hidden refresh, and then the
     * prize state is requested again. When hidden, only the countdown stops, and remainingMillis
     * keeps its last value until showCollectSuccess arrives again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            childFragmentManager.fragments.filterIsInstance<BaseTeamClassFragment>()
                .forEach {
                    if (it.isResumed && !it.isHidden) {
                        it.refreshTeamList()
                    }
                }
            teamController.collectPrize()
        } else {
            countdownTimer?.run {
                task?.cancel()
                task = null
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * remainTime is in seconds. For example, 90 becomes 90,000 ms, and the button shows
     * "00:01:30".
     */
    override fun showCollectSuccess(remainTime: Long) {
        this.remainingMillis = remainTime * 1000
        refreshBanner()
    }

    /**
     * Called through the view interface. Here it requests the prize state again and shows a
     * success toast.
     */
    override fun hideLoading() {
        teamController.collectPrize()
        UiUtils.showToast(R.string.operation_successful.resolveString())
    }

    override fun getLayoutRes(): Int {
        return R.layout.team_pager_fragment
    }

    /**
     * A null teamMates leaves the banner as it was. An empty list hides it, and a non-empty list
     * shows it and rebuilds it.
     */
    fun onEventMainThread(event: LevelOneTeamListEvent) {
        event.teamMates?.run {
            findView<View>(R.id.banner_wrapper).visibility =
                if (isNotEmpty()) View.VISIBLE else View.GONE
            if (isNotEmpty()) {
                refreshBanner()

            }
        }
    }

    /**
     * Does nothing when there is no current activity. Any dialog already showing is dismissed
     * first, so at most one is open.
     */
    override fun showLoading() {
        ActivityTracker.getInstance().currentActivity?.run {
            if (loadingDialog?.isShowing == true) {
                dismissLoading()
            }
            loadingDialog = LoadingDialog2(this).apply {
                DialogUtils.show(this)
            }
        }
    }

    override fun dismissLoading() {
        DialogUtils.dismiss(loadingDialog)
    }

}
