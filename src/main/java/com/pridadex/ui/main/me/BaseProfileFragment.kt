/*
 * Base class for a profile screen that shows one user's details, a tag animation, a genesis NFT
 * video, NFT groups, badges, a rank card and danmaku messages, with subclasses supplying only
 * `userId`. `initView` must run first, because it creates the loading dialog and badge controller
 * and attaches the presenter, visitor tracker, rank controller and danmaku controller to this
 * fragment. `refreshData` then sends asynchronous requests whose handlers report back to the
 * presenters, and the results arrive here through the view callbacks such as `showUser`,
 * `showCardDetail`, `showNftInfo` and `showRank`. `showUser` starts a further NFT-info request of
 * its own. The lifecycle hooks pause and resume the video player and refresh data whenever the
 * fragment becomes visible, and `onDestroy` releases every attached component.
 */
package com.pridadex.ui.main.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.android.animation.player.AnimationPlayerView
import com.android.app.muser.domain.User
import com.android.common.ui.ui.fragments.BaseFragment
import com.android.common.ui.ui.widgets.CircleImageView
import com.android.common.ui.ui.widgets.TextDrawableView
import com.android.common.ui.ui.widgets.recycler.FixedGridLayoutManager
import com.android.danmaku.DanmakuLayout
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.meta.avive.R
import com.pridadex.domains.UserExtra
import com.pridadex.nft.domains.NFTGroup
import com.pridadex.nft.domains.UserNFTInfo
import com.pridadex.rank.domains.Rank
import com.pridadex.ui.main.badge.domains.BadgeInfo
import com.walletconnect.AnimationPlayerListener
import com.walletconnect.AirdropConfigStore
import com.walletconnect.BadgeInfoController
import com.walletconnect.BadgeSuccessListener
import com.walletconnect.BadgeListBinding
import com.walletconnect.ResultCallback4
import com.walletconnect.BadgeViewHolder
import com.walletconnect.BaseViewHolder2
import com.walletconnect.CallbackAdapter
import com.walletconnect.ClickHandler
import com.walletconnect.DanmakuController
import com.walletconnect.DanmakuRequest
import com.walletconnect.DialogUtils
import com.walletconnect.DividerDecoration
import com.walletconnect.RawJsonParser
import com.walletconnect.JsonModelParser
import com.walletconnect.IdentityResultHandler
import com.walletconnect.ItemList
import com.walletconnect.LoadingDialog2
import com.walletconnect.MediaUrlHelper
import com.walletconnect.NftGroupViewHolder
import com.walletconnect.ProfileLayoutBinding
import com.walletconnect.RankController
import com.walletconnect.StatusBarUtils
import com.walletconnect.UserDetailCallback
import com.walletconnect.UserDetailHandler
import com.walletconnect.AppSettings2
import com.walletconnect.UserTagHandler
import com.walletconnect.UserNFTInfoJsonWriter
import com.walletconnect.VideoClickListener
import com.walletconnect.VideoPreparedListener
import com.walletconnect.VisitorTracker

/**
 * Acts as the view for both `MePresenter` and `RankController`, so both can push results into the
 * same layout.
 */
abstract class BaseProfileFragment : BaseFragment(), MePresenter.MeView, RankController.RankView {

    // ---- Views ----
    val mBinding: ProfileLayoutBinding by lazy {
        val view = findView<View>(R.id.container)
        // Holds the id currently being looked up, so that after an early exit it names the view
        // that was missing.
        var id = R.id.active_member_count_tv
        run {
            val activeMemberCountTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.active_member_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.avatar_place_holder
            ViewBindings.findChildViewById<Placeholder>(view, id) ?: return@run
            id = R.id.avive_point_balance_tv
            val avivePointBalanceTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.avive_point_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.back_button
            val backButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.badge_card_view
            val badgeCardView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The badge card is also passed through `BadgeListBinding.bind`, but the returned
            // binding is not kept here.
            BadgeListBinding.bind(badgeCardView)
            id = R.id.balance_container
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.bg_iv
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.citizen_day_tv
            val citizenDayTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root is cast to `LinearLayout` and passed twice to the binding constructor, as
            // the root and as `container`.
            val container = view as LinearLayout
            id = R.id.danmaku_layout
            val danmakuLayout = ViewBindings.findChildViewById<DanmakuLayout>(view, id) ?: return@run
            id = R.id.genesis_id_tv
            val genesisIdTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.genesis_name_tv
            val genesisNameTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.genesis_nft_container
            val genesisNftContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.id_container
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.id_tv
            val idTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.iv_avatar
            val ivAvatar = ViewBindings.findChildViewById<CircleImageView>(view, id) ?: return@run
            id = R.id.join_tip_container
            val joinTipContainer = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.join_tip_tv
            val joinTipTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.join_tv
            val joinTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.location_tv
            val locationTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.message_button
            val messageButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.message_red_point_view
            val messageRedPointView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.middle_place_view
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.middle_view
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.name_tv
            val nameTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.nft_group_rv
            val nftGroupRv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.nfts_container
            val nftsContainer = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.rank_click_view
            val rankClickView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.rank_container
            val rankContainer = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.rank_count_tv
            val rankCountTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.rank_into_iv
            val rankIntoIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.rank_tv
            val rankTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.setting_button
            val settingButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.tag_status_iv
            val tagStatusIv = ViewBindings.findChildViewById<AnimationPlayerView>(view, id) ?: return@run
            id = R.id.top_action_container
            val topActionContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.user_digital_id_copy_iv
            val userDigitalIdCopyIv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.user_digital_id_layout
            val userDigitalIdLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.user_digital_id_tv
            val userDigitalIdTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.video_cover_iv
            val videoCoverIv = ViewBindings.findChildViewById<RoundedImageView>(view, id) ?: return@run
            id = R.id.video_player_view
            val videoPlayerView = ViewBindings.findChildViewById<VideoView>(view, id) ?: return@run
            id = R.id.video_view_container
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.vv_coin_balance_tv
            val vvCoinBalanceTv = ViewBindings.findChildViewById<TextDrawableView>(view, id) ?: return@run
            id = R.id.vv_coin_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.wallet_button
            val walletButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            // Returns from the lazy initializer with every view found, so the exception below is
            // skipped.
            return@lazy ProfileLayoutBinding(
                container, activeMemberCountTv, avivePointBalanceTv, backButton,
                citizenDayTv, container, danmakuLayout, genesisIdTv, genesisNameTv,
                genesisNftContainer, idTv, ivAvatar, joinTipContainer, joinTipTv,
                joinTv, locationTv, messageButton, messageRedPointView, nameTv,
                nftGroupRv, nftsContainer, rankClickView, rankContainer, rankCountTv,
                rankIntoIv, rankTv, settingButton, tagStatusIv, topActionContainer,
                userDigitalIdCopyIv, userDigitalIdLayout, userDigitalIdTv, videoCoverIv, videoPlayerView,
                vvCoinBalanceTv, walletButton
            )
        }
        // Reached only when some lookup returned null. `getResourceName` turns the last id tried
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Assigned in `initView` only when a context is available. `showLoading` and `hideLoading2`
     * throw `UninitializedPropertyAccessException` if it was never set.
     */
    lateinit var mLoadingDialog: LoadingDialog2
    /**
     * Also set only in `initView`. Both `refreshData` and `onDestroy` read it, so they must run
     * after it is set.
     */
    lateinit var mBadgeInfoController: BadgeInfoController

    // ---- Presenter / Controllers ----
    val profilePresenter = MePresenter()
    val visitorTracker = VisitorTracker()
    /**
     * Path of the genesis NFT video currently loaded in the player. `showNftInfo` compares against
     * it so that a refresh with the same video neither reloads nor restarts playback.
     */
    var currentVideoUrl = ""
    /**
     * Adapter for the NFT group list. On every bind it stamps the fragment's `userId` onto the
     * holder after the base binding runs.
     */
    val nftGroupAdapter = object : ItemList<NFTGroup, NftGroupViewHolder>() {
        override fun onBindViewHolder(viewHolder: NftGroupViewHolder, i: Int) {
            viewHolder as NftGroupViewHolder
            super.onBindViewHolder(viewHolder, i)
            viewHolder.userId = userId
        }
    }
    val rankController = RankController()
    val danmakuController = DanmakuController()

    // ---- Lifecycle ----
    final override fun getLayoutId(): Int = R.layout.fragment_profile_layout

    override fun initView(savedInstanceState: Bundle?) {
        // Badge wiring runs only with a context: the controller gets its own loading dialog, its
        // presenter is attached, item type 0 is registered, and its list uses a four-column grid.
        context?.also {
            mLoadingDialog = LoadingDialog2(it)
            // The lambda lets the badge controller trigger a full `refreshData` of this screen.
            val controller = BadgeInfoController(it, mBinding.container, userId) { refreshData() }
            mBadgeInfoController = controller
            val controllerContext = controller.context
            controller.loadingDialog = LoadingDialog2(controllerContext)
            controller.presenter.attach(controllerContext, controller)
            val badgeAdapter = controller.adapter
            badgeAdapter.addItemType(0, R.layout.item_badge_layout, BadgeViewHolder::class.java)
            controller.binding.recyclerView.layoutManager = FixedGridLayoutManager(controllerContext, 4)
            controller.binding.recyclerView.adapter = badgeAdapter
            // The success listener receives the controller, which owns the adapter and presenter
            // it reports to.
            badgeAdapter.listener = BadgeSuccessListener(controller)
        }
        visitorTracker.attach(context, this)
        profilePresenter.attach(context, this)
        rankController.attach(context, this)
        mBinding.backButton.setOnClickListener { activity?.finish() }
        // Pushes the top action bar below the status bar by setting its top margin to the status
        // bar height. The cast requires the bar's parent to be a `ConstraintLayout`.
        val layoutParams = mBinding.topActionContainer.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        // Registers item type 0 for NFT groups. `showNftInfo` adds items that rely on this
        // registration.
        nftGroupAdapter.addItemType(0, R.layout.item_nft_group_layout, NftGroupViewHolder::class.java)
        mBinding.nftGroupRv.adapter = nftGroupAdapter
        mBinding.nftGroupRv.layoutManager = LinearLayoutManager(context)
        mBinding.nftGroupRv.addItemDecoration(DividerDecoration(context!!.resources.getDrawable(R.drawable.ui_recycler_diviver)))
        val danmakuLayout = mBinding.danmakuLayout
        // The own profile is requested as "mine"
        val danmakuUserId = if (AppSettings2.instance.isCurrentUser(userId)) "mine" else userId
        danmakuController.bind(danmakuLayout, DanmakuRequest(danmakuUserId))
    }

    /**
     * When the fragment is shown, the video resumes, the data refreshes and the danmaku restarts.
     * When it is hidden, the video pauses only if the player reports it can.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mBinding.videoPlayerView.apply {
                // Seeks to the player's own current position before `start`, so playback continues
                // from where it stopped.
                seekTo(currentPosition)
                start()
            }
            refreshData()
            val controller = danmakuController
            // `starter` may be null, and in that case the danmaku is not restarted here.
            controller.starter?.start(controller.danmakuLayout, controller.presenter)
        } else {
            mBinding.videoPlayerView.apply {
                if (canPause()) pause()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        mBinding.videoPlayerView.apply {
            if (canPause()) pause()
        }
    }

    /**
     * The video restarts on every resume. Refreshing data and resuming the danmaku happen only
     * while the fragment is not hidden, matching the shown branch of `onHiddenChanged`.
     */
    final override fun onResume() {
        super.onResume()
        mBinding.videoPlayerView.apply {
            seekTo(currentPosition)
            start()
        }
        if (!isHidden) {
            refreshData()
            danmakuController.resume()
        }
    }

    /**
     * Releases the presenter, the visitor tracker, the badge presenter and the rank controller,
     * then the danmaku layout and its presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        profilePresenter.release()
        visitorTracker.release()
        mBadgeInfoController.presenter.release()
        rankController.release()
        // Drops the animation listener set in `showCardDetail`, whose `onCompleted` refers to
        // `mBinding`.
        mBinding.tagStatusIv.callback = null
        val controller = danmakuController
        val layout = controller.danmakuLayout
        // Only a controller that holds a layout has one to release. Any error from `release` is
        // caught, so the presenter release below still runs.
        if (layout != null) {
            // Stop the danmaku messages
            try {
                layout.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        controller.presenter.release()
    }

    // ---- User Info ----
    final override fun showUser(user: User) {
        // The identity request uses userId, not user.id from the result.
        val presenter = profilePresenter
        // Requests NFT info for `userId` and parses the JSON body as `UserNFTInfo`. The result
        // goes through `IdentityResultHandler` to the presenter.
        val identityHandler = IdentityResultHandler(presenter)
        presenter.identityRepo.getService().getUserNftInfo(userId).enqueue(UserNFTInfoJsonWriter(identityHandler, JsonModelParser<UserNFTInfo>(UserNFTInfo::class.java)))
        Glide.with(mBinding.ivAvatar).load(user.avatar).into(mBinding.ivAvatar)
        mBinding.nameTv.text = user.name
        // For example, an id of "42" is shown as "ID: 42".
        mBinding.idTv.text = String.format("ID: %s", user.id)
        val city = user.getExtraData<UserExtra>()?.city
        // `TextUtils.isEmpty` treats a null city as empty, so the location row is hidden when the
        // extras or the city are missing.
        mBinding.locationTv.visibility = if (TextUtils.isEmpty(city)) View.GONE else View.VISIBLE
        mBinding.locationTv.text = city ?: ""
        // Missing extras or a missing `registerDays` show an empty string.
        mBinding.citizenDayTv.text = user.getExtraData<UserExtra>()?.registerDays ?: ""
        mBinding.vvCoinBalanceTv.text = user.getExtraData<UserExtra>()?.vvBalance
    }

    /**
     * A non-empty `url` shows the tag view, plays the animation from that URL, and makes taps open
     * `actionData`. A null or empty `url` hides the view.
     */
    final override fun showCardDetail(url: String?, actionTitle: String?, actionData: String?) {
        if (url.isNullOrEmpty().not()) {
            mBinding.tagStatusIv.apply {
                visibility = View.VISIBLE
                callback = object : AnimationPlayerListener {
                    override fun onLoading() {}
                    override fun onPrepared() {}
                    override fun onPlaying() {}
                    override fun onFrameRendered() {}
                    // Removes the view's background once the animation reports completion.
                    override fun onCompleted() {
                        mBinding.tagStatusIv.background = null
                    }
                }
                loopCount = -1
                val animationUrl = url.orEmpty()
                if (animationUrl.isNotEmpty()) {
                    // The URL passes through `MediaUrlHelper.process` before a player factory is
                    // chosen. If `findPlayerFactory` returns null, nothing plays.
                    val newUrl = MediaUrlHelper.process(animationUrl)
                    findPlayerFactory(newUrl)?.play(this, newUrl)
                }
            }
            // ConfirmClickListener kind 1 (an R8 group whose kind 0 is the input dialog's confirm,
            // ui's): a tag with an action link opens it; a failure to open is only logged.
            mBinding.tagStatusIv.setOnClickListener { v ->
                if (!actionData.isNullOrEmpty()) {
                    try {
                        v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionData)))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            mBinding.tagStatusIv.visibility = View.GONE
        }
    }

    // ---- NFT ----
    final override fun showNftInfo(result: UserNFTInfo) {
        // The score is shown as plain text, for example 150 becomes "150".
        mBinding.avivePointBalanceTv.text = result.score.toString()

        val genesisNFT = result.genesisNFT
        if (genesisNFT == null) {
            mBinding.genesisNftContainer.visibility = View.GONE
        } else {
            val binding = mBinding
            binding.genesisNftContainer.visibility = View.VISIBLE
            binding.genesisNameTv.text = genesisNFT.name
            // For example, an NFT id of 7 is shown as "#7".
            binding.genesisIdTv.text = "#%s".format(genesisNFT.id)

            // On the first result, `currentVideoUrl` is "" and the video is "v.mp4", so the cover
            // loads, the path is set and playback starts. A later refresh with "v.mp4" skips this
            // block.
            if (currentVideoUrl != genesisNFT.video) {
                Glide.with(binding.videoCoverIv).load(genesisNFT.image).into(binding.videoCoverIv)
                // A null video is stored as "", and the player is given that empty path.
                currentVideoUrl = genesisNFT.video ?: ""
                binding.videoPlayerView.apply {
                    setVideoPath(currentVideoUrl)
                    setOnPreparedListener(VideoPreparedListener(binding))
                    start()
                }
            }
            // Set on every call, so taps use the `genesisNFT` from the latest result.
            mBinding.videoPlayerView.setOnClickListener(VideoClickListener(this, genesisNFT))
        }

        val nftGroups = result.nftGroups
        // Null or empty groups hide the NFT card. Otherwise the adapter is cleared before adding,
        // so repeated refreshes replace the list instead of appending to it.
        if (nftGroups.isNullOrEmpty()) {
            mBinding.nftsContainer.visibility = View.GONE
        } else {
            mBinding.nftsContainer.visibility = View.VISIBLE
            nftGroupAdapter.clear()
            nftGroupAdapter.addItems(nftGroups)
        }

        // The join tip is shown only when the viewer is looking at their own profile and has no
        // NFT.
        val showJoinTip = !result.hasNFT && AppSettings2.instance.isCurrentUser(userId)
        mBinding.joinTipContainer.visibility = if (showJoinTip) View.VISIBLE else View.GONE
        // The tip text and button label are set even when the tip is hidden.
        mBinding.joinTipTv.text = result.joinDescription

        mBinding.joinTv.setOnClickListener(ClickHandler(1, result, this))
        mBinding.joinTv.text = result.joinBtn
    }

    // ---- Loading ----
    fun showLoading() {
        // Requires `mLoadingDialog`, which `initView` sets only when it has a context.
        DialogUtils.show(mLoadingDialog)
    }

    fun hideLoading2() {
        DialogUtils.dismiss(mLoadingDialog)
    }

    /**
     * This presenter callback hides the tag animation view. The loading dialog is dismissed
     * separately by `hideLoading2`.
     */
    final override fun hideLoading() {
        mBinding.tagStatusIv.visibility = View.GONE
    }

    // ---- Rank ----
    override fun showRank(rank: Rank?) {
        // A null rank hides the rank card and returns before any text is set.
        rank ?: run {
            mBinding.rankContainer.visibility = View.GONE
            return
        }
        mBinding.rankContainer.visibility = View.VISIBLE
        mBinding.activeMemberCountTv.text = rank.active.toString()
        mBinding.rankTv.text = getString(R.string.ranking_country_profile, rank.countryDisplay)
        // For example, a ranking of 12 is shown as "# 12".
        mBinding.rankCountTv.text = "# ${rank.ranking}"
    }

    // ---- Abstract ----
    abstract val userId: String

    // ---- Helpers ----
    open fun refreshData() {
        // Sends up to four asynchronous requests: user detail, user tags, badges, and rank if it
        // is enabled. The handlers deliver each result later, so their order is not fixed.
        val presenter = profilePresenter
        val userDetailHandler = UserDetailHandler(presenter)
        presenter.userRepo.getService().getUserDetail(userId).enqueue(UserDetailCallback(userDetailHandler, userId))

        val tagUserId = userId
        val tagHandler = UserTagHandler(presenter)
        val session = AppSettings2.instance
        val isCurrentUser = session.isCurrentUser(tagUserId)
        val errorHandler = RawJsonParser.PARSER
        // The viewer's own tags use `getMyUserTags` with no id, while other users use
        // `getUserTags`. If the service is null, no tag request is sent.
        if (isCurrentUser) {
            presenter.nftRepo.getService()?.getMyUserTags()?.enqueue(CallbackAdapter(tagHandler, errorHandler))
        } else {
            presenter.nftRepo.getService()?.getUserTags(tagUserId)?.enqueue(CallbackAdapter(tagHandler, errorHandler))
        }

        val badgeController = mBadgeInfoController
        // Badges use the user id captured by the controller in initView, not the current
        // userId. The viewer's own id is sent as "mine", matching the danmaku request.
        var badgeUserId = badgeController.userId
        if (session.isCurrentUser(badgeUserId)) {
            badgeUserId = "mine"
        }
        val badgePresenter = badgeController.presenter
        val badgeHandler = ResultCallback4(badgePresenter, 1)
        badgePresenter.badgeModel.getService().getUserMedals(badgeUserId)
            .enqueue(CallbackAdapter(badgeHandler, JsonModelParser<Any>(BadgeInfo::class.java)))

        // Rank is requested only when a config exists and its `isShowRank` is true. Otherwise the
        // rank card keeps whatever visibility it already had.
        if (AirdropConfigStore.config?.isShowRank == true) {
            rankController.updateRank(userId)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
