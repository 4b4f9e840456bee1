package com.pridadex.ui.main.airdrop

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.meta.avive.R
import com.pridadex.ui.main.airdrop.domain.AirdropDetail
import com.pridadex.ui.main.airdrop.domain.BannerData
import com.pridadex.ui.main.airdrop.domain.CollectTaskEvent
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.main.airdrop.domain.TwitterBindSuccessEvent
import com.pridadex.ui.main.airdrop.reward.TaskListFragment
import com.pridadex.ui.main.force.send.GiftPowerFragment
import com.pridadex.ui.main.force.switch_.SwitchPowerFragment
import com.pridadex.ui.web.map.MapBrowserFragment
import com.pridadex.ui.widgets.LoadingFragment
import com.walletconnect.AirdropLinkHandler
import com.walletconnect.AirdropMapBinding
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.DisplayUtils
import com.walletconnect.ForceFragmentPagerAdapter
import com.walletconnect.HeightAnimatorListener
import com.walletconnect.RecordClickHandler
import com.walletconnect.RecruitClickAction
import com.walletconnect.StartClickHandler
import com.walletconnect.TelegramClickAction
import com.walletconnect.UiUtils.format
import com.walletconnect.UiUtils.getColor
import com.walletconnect.UiUtils.setOnSafeClickListener
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AirdropMapFragment : LoadingFragment(),AirdropPresenter.AirdropView {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    val presenter = AirdropPresenter()
    val binding: AirdropMapBinding by lazy {
        AirdropMapBinding.bind(contentView)
    }

    /**
     * The list order is the tab order. Index 0 (TaskListFragment) must stay at DEFAULT_INDEX, the
     * tab that keeps the map at 250dp.
     */
    val tabFragments = arrayListOf<Fragment>(
        TaskListFragment(),
        SwitchPowerFragment(),
        GiftPowerFragment()
    )

    var isMapExpanded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_airdrop_map
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        presenter.attach(activity,this)

        val adapter = ForceFragmentPagerAdapter(childFragmentManager,tabFragments)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Animate between 250dp and the full root height when leaving or entering the first tab
                val newState = tab?.position != DEFAULT_INDEX
                // Only a move onto or off tab 0 changes the state. Moving between tabs 1 and 2
                // starts no animation.
                if (isMapExpanded != newState) {
                    isMapExpanded = newState
                    val startHeight = DisplayUtils.dpToPx(250f)
                    // The root height is read when the tab is selected, so both directions use the
                    // current layout size.
                    val endHeight = contentView.measuredHeight
                    val valueAnimator = if (isMapExpanded) {
                        ValueAnimator.ofInt(startHeight,endHeight)
                    }else{
                        ValueAnimator.ofInt(endHeight,startHeight)
                    }
                    valueAnimator.apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(HeightAnimatorListener(this@AirdropMapFragment))
                    }.start()

                }
            }


        })

        binding.startButton.setOnClickListener(StartClickHandler(presenter, 2))

        binding.recruitButton.setOnSafeClickListener(RecruitClickAction(this@AirdropMapFragment))


        binding.bannerTwIv.setOnSafeClickListener(AirdropLinkHandler())
        binding.bannerTgIv.setOnSafeClickListener(TelegramClickAction())



        val fragment = MapBrowserFragment().apply {
            url = "https://127.0.0.1/index.html"
        }

        // commitAllowingStateLoss still commits after state is saved, but the map fragment may not
        // be restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()

        // This is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun showDetail(result: AirdropDetail) {
        binding.coinBtcNum.text = result.btc
        binding.coinVNum.text = result.vv
        binding.teamForceTv.text = result.teamPower.toString()
        binding.personalForceTv.text = result.power.toString()


        if (presenter.isNotOpen()) {
            binding.prizeWrapper.setVisibility(View.GONE)
            binding.startButton.setVisibility(View.VISIBLE)
        }else {
            binding.prizeWrapper.setVisibility(View.VISIBLE)
            binding.startButton.setVisibility(View.GONE)
            val sdf = SimpleDateFormat("HH:mm", Locale.US)
            // nextRoundTimestamp is in seconds and Date takes milliseconds, so 1,700,000,000
            // becomes 1,700,000,000,000. The time is shown in the device's default time zone, and
            // Locale.US keeps the digits ASCII.
            val formatTime = sdf.format(Date(result.nextRoundTimestamp * 1000))
            binding.airdropRoundTv.text = R.string.unclaimed_reward.format(result.nextRoundNumber, formatTime)
            // Both colours are reset to black on every call, so a red from an earlier "suspend"
            // does not carry over.
            var statueColor = R.color.color_000000.getColor()
            binding.airdropStatusTv.setTextColor(statueColor)
            var subTitleColor = R.color.color_000000.getColor()
            binding.airdropSubTitleTv.setTextColor(subTitleColor)
            if (presenter.detail?.mintStatus == "wait"){
                // default colours
            }else if (presenter.detail?.mintStatus == "minting"){
                // default colours
            }else if (presenter.detail?.mintStatus == "suspend") {
                statueColor = R.color.color_red_alert.getColor()
                binding.airdropStatusTv.setTextColor(statueColor)
                subTitleColor = R.color.color_red_alert.getColor()
                binding.airdropSubTitleTv.setTextColor(subTitleColor)
            }

            if (result.recordRound > 0L) {
                binding.recordWrapper.visibility = View.VISIBLE
                // The listener is set only while the record entry is visible, meaning recordRound
                // is above zero.
                binding.recordWrapper.setOnClickListener(ClickListenerAdapter(RecordClickHandler(result, this)))
            } else {
                binding.recordWrapper.visibility = View.GONE
            }
        }




    }

    override fun showBanners(bannerData: List<BannerData>, savedIconData: List<BannerData>) {

    }

    fun onLoadStarted() {

    }

    fun onLoadFinished() {
    }

    override fun onLoadError() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is paired with attach in setupViews.
        presenter.release()
        EventBus.getDefault().unregister(this)
    }



    override fun showTasks(result: List<TaskItem>) {

    }

    fun onEventMainThread(event: TwitterBindSuccessEvent) {

        presenter.loadTasks(false)

    }

    fun onEventMainThread(event: CollectTaskEvent) {
        presenter.collectTask(event.mTaskItem)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.loadTasks(false)
        }

    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not load on resume. onHiddenChanged loads it once it is shown.
        if (!isHidden) {
            presenter.loadTasks(false)
        }
    }


}
