/*
 * Runs the airdrop home screen: a header with banner links and a banner pager, a task list that
 * can fold to its first entry, reward tickers and round status texts, a rank line, and an embedded
 * map page. initViews attaches AirdropPresenter with this fragment as its view, and the presenter
 * reports back through showTasks, showBanners, showDetail, showRank and onLoadError. The fragment
 * asks the presenter to reload when it resumes or is shown again. Fold state in foldExpanded,
 * currentFoldHeight and heightAnimator is shared with posted runnables and click handlers that
 * receive the fragment. onDestroyView cancels animators, drops pending handler callbacks,
 * unregisters from EventBus and releases the presenter, timer and danmaku resources.
 */
package com.pridadex.ui.main.airdrop

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.text.TextStyleUtil
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.meta.avive.R
import com.pridadex.rank.domains.Rank
import com.pridadex.ui.main.airdrop.domain.AirdropConfig
import com.pridadex.ui.main.airdrop.domain.AirdropConfigEvent
import com.pridadex.ui.main.airdrop.domain.AirdropDetail
import com.pridadex.ui.main.airdrop.domain.BannerData
import com.pridadex.ui.main.airdrop.domain.TaskItem
import com.pridadex.ui.main.airdrop.domain.TwitterBindSuccessEvent
import com.pridadex.ui.web.map.MapBrowserFragment
import com.pridadex.ui.widgets.LoadingFragment
import com.walletconnect.AirdropConfigStore
import com.walletconnect.AirdropLinkHandler
import com.walletconnect.AirdropTaskViewHolder
import com.walletconnect.AnimatorUpdateHandler
import com.walletconnect.BannerPagerAdapter
import com.walletconnect.CoinClickHandler
import com.walletconnect.CollectClickHandler
import com.walletconnect.DanmakuSettings
import com.walletconnect.DefaultBannerClickHandler
import com.walletconnect.DelayedRefreshTask
import com.walletconnect.DisplayUtils
import com.walletconnect.FirstTaskScrollTask
import com.walletconnect.FoldClickHandler
import com.walletconnect.FoldPostTask
import com.walletconnect.HomeHeaderBinding
import com.walletconnect.InfinitePagerAdapter
import com.walletconnect.FragmentActionRunnable
import com.walletconnect.LocationClickHandler
import com.walletconnect.RankClickHandler
import com.walletconnect.RecordClickHandler
import com.walletconnect.StartClickHandler
import com.walletconnect.StatusBarUtils
import com.walletconnect.TaskCollectHandler
import com.walletconnect.TaskFoldEvent
import com.walletconnect.UiUtils.format
import com.walletconnect.UiUtils.getColor
import com.walletconnect.UiUtils.resolveString
import com.walletconnect.ClickListenerAdapter
import com.walletconnect.VibrationUtils
import com.walletconnect.ViewClickAdapter
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements AirdropView so the presenter can push results here, and the periodic timer's Listener
 * so the timer can call back into the fragment.
 */
class AirdropFragment : LoadingFragment(), AirdropPresenter.AirdropView, AirdropPeriodicTimer.Listener {

    companion object {
        /**
         * Used as the fold target height when loading fails and as the first argument to
         * FoldPostTask.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until initViews binds the content view, so every view access goes through a safe call.
     */
    var binding: HomeHeaderBinding? = null

    var mapFragment: MapBrowserFragment? = null

    /** Whether the map has the user's place yet; read by ClickDispatcher2 (kind 0). */
    @JvmField
    var isLocated = false

    /**
     * Main-looper handler for the fold, scroll and delayed-refresh runnables; onDestroyView
     * removes everything still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())

    val viewModel = AirdropPresenter()

    /**
     * When true, setupFoldTasks shows only the first task and flips the fold arrow 180 degrees;
     * when false it lists every task.
     */
    var foldExpanded = true
    /**
     * Holds the last target passed to animateToFoldHeight, not the animated value, so the next
     * animation starts from there.
     */
    var currentFoldHeight: Int = 0
    var heightAnimator: ValueAnimator? = null

    val coinAnimator = AirdropCoinAnimator()

    /**
     * Formats the record round time; the next round time in showDetail uses its own hour-minute
     * formatter.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    val periodicTimer = AirdropPeriodicTimer()

    val danmakuController = DanmakuController()

    override fun getLayoutId(): Int {
        return R.layout.fragment_airdrop
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The presenter and timer are attached before the binding exists, but refreshBanners below
        // needs the binding, so this order must stay.
        viewModel.attach(activity, this)
        periodicTimer.attach(activity, this)
        binding = HomeHeaderBinding.bind(contentView)
        binding?.startButton?.setOnClickListener(StartClickHandler(viewModel, 0))
        // Gives the overlay the status bar's height so the content below starts under the system
        // bar.
        binding?.overlay?.let { v -> v.layoutParams.height = StatusBarUtils.getStatusBarHeight(v.context) }
        binding?.avatarBadge?.isActivated = true
        binding?.avatarBadge?.setOnClickListener(ClickListenerAdapter(CoinClickHandler(this, 0)))
        refreshBanners()
        binding?.balanceTicker?.setTypeface(TextStyleUtil.getMediumTypeFace())
        binding?.amountTicker?.setTypeface(TextStyleUtil.getMediumTypeFace())
        binding?.rateTicker?.setTypeface(TextStyleUtil.getMediumTypeFace())
        binding?.priceTicker?.setTypeface(TextStyleUtil.getMediumTypeFace())
        binding?.balanceTicker?.setAnimationDuration(1000L)
        binding?.amountTicker?.setAnimationDuration(1000L)
        binding?.rateTicker?.setAnimationDuration(1000L)
        binding?.priceTicker?.setAnimationDuration(1000L)
        // Limits each ticker to digits, so changes between digit characters are what get animated.
        binding?.balanceTicker?.setCharacterLists("0123456789")
        binding?.amountTicker?.setCharacterLists("0123456789")
        binding?.rateTicker?.setCharacterLists("0123456789")
        binding?.priceTicker?.setCharacterLists("0123456789")
        binding?.arrowImage?.setOnClickListener(ClickListenerAdapter(LocationClickHandler(this, 0)))
        // Sizes the frame to a 680:104 aspect over the screen width minus 30dp. For example, a
        // 1080px screen where 30dp is 90px gives (1080 - 90) / 680 * 104 = 151.4, which truncates
        // to 151px.
        binding?.contentFrame?.let { c ->
            c.layoutParams.height = ((ScreenUtils.getScreenWidth() - DisplayUtils.dpToPx(30.0f)) / 680.0f * 104.0f).toInt()
        }
        binding?.let { bx -> danmakuController.bind(bx.danmakuLayout, DanmakuSettings()) }

        mapFragment = MapBrowserFragment()
        val fragmentManager = childFragmentManager
        mapFragment?.let { x ->
            x.url = "https://127.0.0.1/index.html"
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, instead of throwing.
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, x)
                .commitAllowingStateLoss()
        }
        // The guard stops a double registration if initViews runs again before onDestroyView has
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Rebuilds the icon strip from shareBanners and then picks the pager or the static fallback
     * from homeBanners; it does nothing when the binding is null.
     */
    fun refreshBanners() {
        binding?.let { bx ->
            val bnrs = viewModel.shareBanners
            // Old icons are removed first, so repeated calls from showBanners and the config event
            // do not stack duplicates.
            val ctx = bx.bannerContainer.apply { removeAllViews() }
            bnrs.forEach { x ->
                val iv = LayoutInflater.from(activity).inflate(
                    R.layout.item_banner_link,
                    null
                )
                // Each icon is 24dp wide with 5dp margins on both sides, 34dp in all, which
                // matches the 34dp-per-icon width passed to BannerPagerAdapter below.
                iv.layoutParams = LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(24.0f),
                    DisplayUtils.dpToPx(24.0f)
                ).apply {
                    rightMargin = DisplayUtils.dpToPx(
                        5.0f
                    )
                    leftMargin = DisplayUtils.dpToPx(
                        5.0f
                    )
                }

                iv.findViewById<ImageView>(R.id.banner_link_iv)?.let { it ->
                    try {
                        Glide.with(it).load(x.banner.img).into(it)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    it.setOnClickListener(ViewClickAdapter(x, 0))
                }
                ctx.addView(iv)
            }
            if (viewModel.homeBanners.isNotEmpty()) {
                // With a single banner the indicator stays INVISIBLE and keeps its space, while an
                // empty list hides it with GONE.
                if (viewModel.homeBanners.size <= 1) {
                    bx.pageIndicator.visibility = View.INVISIBLE
                } else {
                    bx.pageIndicator.visibility = View.VISIBLE
                }
                // The second argument is the width of the icon strip: three icons give 3 * 34dp =
                // 102dp.
                val adapter =
                    BannerPagerAdapter(
                        viewModel.homeBanners,
                        DisplayUtils.dpToPx(34.0f) * bnrs.size
                    )
                bx.bannerPager.setDetermineTargetValue(0.9f)
                // The real adapter is wrapped in InfinitePagerAdapter before the indicator is
                // attached to the pager.
                bx.bannerPager.adapter = InfinitePagerAdapter(adapter)
                bx.pageIndicator.setUnSelectColor(Color.parseColor("#C1D6FF"))
                bx.pageIndicator.setSelectedColor(Color.parseColor("#6699FF"))

                bx.pageIndicator.setRadius(DisplayUtils.dpToPx(2.0f).toFloat())
                val pd = DisplayUtils.dpToPx(4.0f)
                bx.pageIndicator.setPadding(pd, pd, pd, pd)
                bx.pageIndicator.setViewPager(bx.bannerPager)
                bx.bannerPager.scheduleNextScroll()
                bx.footerText.visibility = View.INVISIBLE
                bx.avatarImage.visibility = View.GONE
                bx.bannerPager.visibility = View.VISIBLE
            } else {
                // With no home banners, the footer shows the stored config's home page text, or an
                // empty string when no config is stored, above a default image.
                val config: AirdropConfig? = AirdropConfigStore.config
                bx.footerText.text = config?.homePageText ?: ""
                bx.footerText.visibility = View.VISIBLE
                bx.bannerPager.visibility = View.GONE
                bx.pageIndicator.visibility = View.GONE
                bx.avatarImage.visibility = View.VISIBLE
                bx.avatarImage.setImageResource(R.drawable.default_banner_bg)
                bx.avatarImage.setOnClickListener(ClickListenerAdapter(DefaultBannerClickHandler()))
            }
        }
    }

    override fun showTasks(result: List<TaskItem>) {
        binding?.let { bx ->
            bx.footerLayout.visibility = View.VISIBLE
            // While the airdrop is not open, every task is listed with no fold arrow, and the fold
            // size is set later by a posted FoldPostTask.
            if (viewModel.isNotOpen()) {
                bx.closeImage.visibility = View.GONE
                bx.separator.visibility = View.VISIBLE
                bx.listContainer.apply {
                    removeAllViews()
                    result.forEach { x ->
                        addView(createTaskView(x))
                    }
                }
                FoldPostTask(
                    DEFAULT_VALUE,
                    bx,
                    this
                ).let { r ->
                    handler.post(r)
                }
            } else {
                setupFoldTasks(result, bx.closeImage, bx.separator, bx.listContainer)
            }
        }
    }

     /**
      * Fills listContainer from the fold flag and wires the arrow to FoldClickHandler, which gets
      * the same views and task list so it can redo the layout.
      */
     fun setupFoldTasks(
        tasks: List<TaskItem>,
        closeImage: ImageView,
        separator: View,
        listContainer: LinearLayout
    ) {
        closeImage.apply {
            setImageResource(R.drawable.ic_unfold)
            rotationX = if (foldExpanded) 180.0f else 0.0f
            requestLayout()
            // The arrow and separator are complementary: with two or more tasks the arrow shows
            // and the separator hides. With zero or one task it is the other way round, and an
            // empty list adds no rows.
            visibility = if (tasks.size > 1) View.VISIBLE else View.GONE
        }
        separator.visibility = if (tasks.size > 1) View.GONE else View.VISIBLE
        listContainer.removeAllViews()
        // While folded only the first task is shown
        if (foldExpanded) {
            tasks.firstOrNull()?.let { t ->
                val vw = createTaskView(t)
                listContainer.addView(vw)
                // The scroll is posted so it runs after the new row has been laid out.
                handler.post(FirstTaskScrollTask(this, vw))
            }
        } else {
            tasks.forEach { t ->
                listContainer.addView(createTaskView(t))
            }
            handler.post(FragmentActionRunnable(listContainer, this, 0))
        }
        closeImage.setOnClickListener(FoldClickHandler(this, tasks, closeImage, separator, listContainer))
    }

    /**
     * Any running height animation is cancelled first, so two animators never update the fold
     * height at once.
     */
    fun animateToFoldHeight(targetHeight: Int) {
        heightAnimator?.let { m ->
            m.cancel()
        }
        // Animates from the last target to the new one over 300ms. For example, going from 0 to
        // 240 and then, mid-way, to 120 starts the second animation at 240, because
        // currentFoldHeight is updated at once.
        ValueAnimator.ofInt(currentFoldHeight, targetHeight).also { heightAnimator = it }
            ?.apply {
                duration = 300
                interpolator = DecelerateInterpolator()
                addUpdateListener(AnimatorUpdateHandler(this@AirdropFragment))
            }?.start()
        currentFoldHeight = targetHeight
    }

    override fun showBanners(bannerData: List<BannerData>, savedIconData: List<BannerData>) {
        refreshBanners()
    }

    override fun showDetail(result: AirdropDetail) {
        val b = binding
        val cx = coinAnimator
        val vm = viewModel
        if (b != null) {
            val start = if (vm.isNotOpen()) b.divider else b.animationView
            // A ticker is only updated, and its coin animation only started, when the new text
            // differs, so repeated refreshes with the same values stay still.
            if (b.amountTicker.text != result.btc) {
                b.amountTicker.text = result.btc
                cx.animateCoin(start, b.amountTicker, contentView, "collect_btc_coin.svga")
            }
            if (b.balanceTicker.text != result.vv) {
                b.balanceTicker.text = result.vv
                cx.animateCoin(start, b.balanceTicker, contentView, "collect_vv_coin.svga")
            }
            if (b.rateTicker.text != result.teamPower.toString()) {
                b.rateTicker.text = result.teamPower.toString()
            }
            if (b.priceTicker.text != result.power.toString()) {
                b.priceTicker.text = result.power.toString()
                // played is set only after this block, so the power badge animation can run from
                // the second call on, but not on a call made while played is still false.
                if (cx.played) {
                    b.badgeAnimation.loopCount = 2
                    b.badgeAnimation.playAnimation("personal_soulpower.svga")
                }
            }
        }
        cx.played = true
        // Not open shows the start button and icon. Otherwise the action area shows, and the
        // airdrop animation plays unless minting is suspended.
        if (vm.isNotOpen()) {
            binding?.actionContainer?.visibility = View.GONE
            binding?.startButton?.visibility = View.VISIBLE
            binding?.iconImage?.visibility = View.VISIBLE
            binding?.animationView?.visibility = View.INVISIBLE
        } else {
            binding?.actionContainer?.visibility = View.VISIBLE
            binding?.startButton?.visibility = View.GONE
            binding?.iconImage?.visibility = View.GONE
            if (vm.detail?.mintStatus == "suspend") {
                binding?.animationView?.visibility = View.INVISIBLE
            } else {
                binding?.animationView?.visibility = View.VISIBLE
                binding?.animationView?.playAnimation("airdrop.svga")
                binding?.animationView?.setOnClickListener(ClickListenerAdapter(AirdropLinkHandler()))
            }
            binding?.let { b ->

                val rnd = result.unCollectRound
                val token = result.unCollectToken

                b.statusText.text = "${R.string.unclaimed_reward.format(rnd)} ${R.string.unclaimed_reward_token.format(token)}"
                // Round timestamps are in seconds and are multiplied by 1000 for Date, then shown
                // as hour and minute in the device's default time zone.
                val nt = SimpleDateFormat("HH:mm", Locale.US).format(Date(result.nextRoundTimestamp * 1000L))
                b.subtitleText.text = String.format("#%s ${R.string.airdrop_time.resolveString()}: %s", result.nextRoundNumber, nt)
                // Colors are reset to black on every call, so the red set for a suspended round
                // does not remain after the status changes.
                b.amountText.setTextColor(R.color.color_000000.getColor())
                b.labelText.setTextColor(R.color.color_000000.getColor())
                b.labelText.text =
                    R.string.reward_pause_desc.format(result.maxSuspendRound.toString())

                // Only "wait", "minting" and "suspend" change amountText; any other status leaves
                // the previous text in place.
                if (vm.detail?.mintStatus == "wait") b.amountText.text =
                    R.string.wait_for_reward.resolveString()

                if (vm.detail?.mintStatus == "minting") b.amountText.text =  R.string.vv_coin.format(result.nextRoundToken)


                if (vm.detail?.mintStatus == "suspend") {
                    b.amountText.setTextColor(R.color.color_red_alert.getColor())
                    b.labelText.setTextColor(R.color.color_red_alert.getColor())
                    b.amountText.text = R.string.reward_paused.resolveString()
                    b.labelText.text = R.string.reward_pause_alert.format(result.maxSuspendRound.toString())
                }

                val collectRound = result.recordRound
                // The last record row is shown only when recordRound is above zero; zero or less
                // hides it.
                if (collectRound > 0) {
                    b.headerLayout.visibility = View.VISIBLE
                    b.headerLayout.setOnClickListener(ClickListenerAdapter(RecordClickHandler(result, this)))
                    val t = dateFormat.format(Date(result.recordRoundTimestamp * 1000L))
                    b.nameText.text = String.format("#%s %s", result.recordRound, t)
                    b.detailText.text = R.string.vv_coin.format(result.recordRoundToken)
                } else {
                    b.headerLayout.visibility = View.GONE
                }
                // The collect button is activated only when some rounds are still uncollected, and
                // its handler receives the same flag.
                val ext = result.unCollectRound > 0
                b.titleText.isActivated = ext
                b.titleText.setOnClickListener(ClickListenerAdapter(CollectClickHandler(ext, this)))
            }
        }
    }

    override fun showRank(rank: Rank?) {
        // A null rank hides the rank line entirely instead of showing empty text.
        if (rank == null) {
            this.binding?.infoContainer?.visibility = View.GONE
        } else {
            this.binding?.let { bx ->
                bx.infoContainer.visibility = View.VISIBLE
                bx.initialsBadge.text = getString(
                    R.string.ranking_country_home,
                    rank.countryDisplay,
                    "#${rank.ranking}"
                )
                bx.infoContainer.setOnClickListener(RankClickHandler(this, 0))
            }
        }
    }

    /**
     * Showing a hidden fragment does not call onResume, so the reload that onResume does is
     * repeated here for hide/show switches.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadTasks(false)
            viewModel.loadHomeBanners()
            mapFragment?.onResume()
            danmakuController.listener?.onStart(danmakuController.layout, danmakuController.pool)
            // The refresh runs one second later, and onDestroyView drops it if the view goes
            // first.
            handler.postDelayed(
                DelayedRefreshTask(this, 1),
                1000L
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A resumed but hidden fragment skips the reload; it reloads once onHiddenChanged reports
        // that it is shown.
        if (!isHidden) {
            viewModel.loadTasks(false)
            viewModel.loadHomeBanners()
            danmakuController.resume()
            handler.postDelayed(  DelayedRefreshTask(this, 1),
                1000L)
        }
    }

    /**
     * On a load failure the task area is emptied and the fold height is animated back to zero.
     */
    override fun onLoadError() {
        binding?.footerLayout?.visibility = View.INVISIBLE
        binding?.closeImage?.visibility = View.GONE
        binding?.separator?.visibility = View.VISIBLE
        binding?.listContainer?.apply {
            removeAllViews()
        }
        animateToFoldHeight(DEFAULT_VALUE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping auto-scroll and clearing the pager's own handler keep scheduled page turns from
        // running on a destroyed view.
        binding?.bannerPager?.let { v ->
            v.autoScrollPending = false
            v.scrollHandler.removeCallbacksAndMessages(null)
        }
        heightAnimator?.cancel()
        viewModel.release()
        // A failure while clearing coin animators is only printed, so the cleanup steps after it
        // still run.
        runCatching {
            coinAnimator.animators.let { elements ->
                elements.forEach { x ->
                    x?.let { ex ->
                        ex.cancel()
                        ex.removeAllUpdateListeners()
                    }
                }
                elements.clear()
            }
        }.onFailure { x -> x.printStackTrace() }
        coinAnimator.handler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        // Unregistering here pairs with the guarded register in initViews, so a recreated view
        // registers again.
        EventBus.getDefault().unregister(this)
        periodicTimer.stop()
        danmakuController.layout?.let { layout ->
            try {
                layout.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        danmakuController.pool.release()
    }

    fun createTaskView(thm: TaskItem): View {
        // The row is inflated with no parent, so it is added to the list later; the return inside
        // also returns from the function.
        return LayoutInflater.from(activity).inflate(R.layout.airdrop_task_item, null).also { tk ->
            AirdropTaskViewHolder(tk).apply {
                bindTask(thm)
                // The collect handler gets the fragment and this row's task, so a click knows
                // which task to act on.
                collectClickListener = TaskCollectHandler(this@AirdropFragment, thm)
            }
            return tk
        }
    }

    /**
     * Under greenrobot EventBus, onEventMainThread methods are delivered on the main thread, so
     * the views can be touched directly.
     */
    fun onEventMainThread(event: TwitterBindSuccessEvent) {
        viewModel.loadTasks(false)
    }

    fun onEventMainThread(event: AirdropConfigEvent) {
        refreshBanners()
    }

    fun onEventMainThread(event: TaskFoldEvent) {
        // When every task is listed, a simulated arrow click runs FoldClickHandler to fold the
        // list; if it is already folded, nothing happens.
        if (!foldExpanded) {
            binding?.closeImage?.performClick()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Each time the loading indicator is hidden, a short vibration is triggered through
        // VibrationUtils.
        VibrationUtils.vibrate(150, 10L)
    }
}
