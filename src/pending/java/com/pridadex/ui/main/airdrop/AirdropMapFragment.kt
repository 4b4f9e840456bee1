package com.pridadex.ui.main.airdrop

import action.RecordClickAction
import action.RecruitClickAction
import adapter.TabPagerAdapter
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
import databinding.AirdropMapBinding
import handler.HeightAnimatorListener
import handler.TelegramClickAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ld.b_2
import listener.ActionClickListener
import listener.TwitterClickAction
import util.DensityUtils
import viewext.ViewUtils

class AirdropMapFragment : LoadingFragment(),AirdropPresenter.AirdropView {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    val presenter = AirdropPresenter()
    val binding: AirdropMapBinding by lazy {
        AirdropMapBinding.bind(rootView)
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

        val adapter = TabPagerAdapter(childFragmentManager,tabFragments)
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
                    val startHeight = DensityUtils.dp2px(250f)
                    // The root height is read when the tab is selected, so both directions use the
                    // current layout size.
                    val endHeight = rootView.measuredHeight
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

        binding.startButton.setOnClickListener(ActionClickListener(this@AirdropMapFragment, 2))

        ViewUtils.setClickAction(binding.recruitButton, RecruitClickAction(this@AirdropMapFragment, 1))


        ViewUtils.setClickAction(binding.bannerTwIv, TwitterClickAction(1))
        ViewUtils.setClickAction(binding.bannerTgIv, TelegramClickAction(1))



        val fragment = MapBrowserFragment().apply {
            url = "https://127.0.0.1/index.html"
        }

        // commitAllowingStateLoss still commits after state is saved, but the map fragment may not
        // be restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()

        // This is paired with b_2.b().k(this) in onDestroyView.
        b_2.b().i(this)
    }

    override fun showAirdropDetail(result: AirdropDetail) {
        binding.coinBtcNum.text = result.btc
        binding.coinVNum.text = result.vv
        binding.teamForceTv.text = result.teamPower.toString()
        binding.personalForceTv.text = result.power.toString()


        if (presenter.isNotStarted()) {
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
            binding.airdropRoundTv.text = ViewUtils.getString(R.string.unclaimed_reward, result.nextRoundNumber, formatTime)
            // Both colours are reset to black on every call, so a red from an earlier "suspend"
            // does not carry over.
            var statueColor = ViewUtils.getColor(R.color.color_000000)
            binding.airdropStatusTv.setTextColor(statueColor)
            var subTitleColor = ViewUtils.getColor(R.color.color_000000)
            binding.airdropSubTitleTv.setTextColor(subTitleColor)
            if (presenter.airdropDetail?.mintStatus == "wait"){
                // default colours
            }else if (presenter.airdropDetail?.mintStatus == "minting"){
                // default colours
            }else if (presenter.airdropDetail?.mintStatus == "suspend") {
                statueColor = ViewUtils.getColor(R.color.color_red_alert)
                binding.airdropStatusTv.setTextColor(statueColor)
                subTitleColor = ViewUtils.getColor(R.color.color_red_alert)
                binding.airdropSubTitleTv.setTextColor(subTitleColor)
            }

            if (result.recordRound > 0L) {
                binding.recordWrapper.visibility = View.VISIBLE
                // The listener is set only while the record entry is visible, meaning recordRound
                // is above zero.
                binding.recordWrapper.setOnClickListener(ViewUtils.ClickListenerWrapper(RecordClickAction(this, 2)))
            } else {
                binding.recordWrapper.visibility = View.GONE
            }
        }




    }

    override fun showBanner(bannerData: BannerData) {

    }

    override fun onLoadStarted() {

    }

    override fun onLoadFinished() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is paired with attach in setupViews.
        presenter.detach()
        b_2.b().k(this)
    }



    override fun showTaskList(result: List<TaskItem>) {

    }

    fun onEventMainThread(event: TwitterBindSuccessEvent) {

        presenter.loadAirdropDetail(false)

    }

    fun onEventMainThread(event: CollectTaskEvent) {
        presenter.collectTask(event.mTaskItem)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.loadAirdropDetail(false)
        }

    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not load on resume. onHiddenChanged loads it once it is shown.
        if (!isHidden) {
            presenter.loadAirdropDetail(false)
        }
    }


}
