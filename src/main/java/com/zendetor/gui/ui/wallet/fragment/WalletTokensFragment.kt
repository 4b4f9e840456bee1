/*
 * Shows the wallet's tokens as a paged list with pull-to-refresh and a shimmer skeleton while
 * loading. A Pager combines a TokenRemoteMediator, which is given the view model's loadingStart
 * and loadingEnd LiveData, with a paging source built from that same view model, and each
 * PagingData it emits is submitted to the adapter. Emissions on those two LiveData show or hide
 * the skeleton and set the activity-wide loadingStatus flag. Picking a token opens its transaction
 * records. A reload comes from pull-to-refresh, a TokenRefreshEvent, or a changed fiat coin on
 * resume.
 */
package com.zendetor.gui.ui.wallet.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ParticleNetwork.fiatCoin
import com.zendetor.gui.R
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.token_detail.TokenTransactionRecordsParams
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.walletconnect.TokenQueryParams
import com.walletconnect.PnFragmentWalletTokensBinding
import com.walletconnect.TokenListAdapter
import com.walletconnect.TokenRemoteMediator
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.TokenPagingSourceFactory
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class WalletTokensFragment :
    BaseFragment<PnFragmentWalletTokensBinding>(R.layout.pn_fragment_wallet_tokens) {

    var skeleton: RecyclerViewSkeletonScreen? = null

    /**
     * Assigned only in initView, so any use of it before initView has run throws.
     */
    lateinit var adapter: TokenListAdapter

    private val walletTokensViewModel: TokenQueryParams by viewModels()

    private val walletMainViewModel: WalletMainViewModel by activityViewModels()

    /**
     * Holds the fiat coin the list was last loaded with, so onResume can tell whether it changed.
     */
    var fiatCoin = ParticleNetwork.fiatCoin
    override fun initView() {
        adapter = TokenListAdapter(walletTokensViewModel)
    }

    override fun onFirstLoad() {
        binding.recyclerView.adapter = adapter
    }

    override fun setListeners() {
        binding.smartRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
        adapter.addLoadStateListener { loadState ->
            // Stop the pull-to-refresh indicator once a refresh has finished or failed.
            if (loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error) {
                binding.smartRefresh.finishRefresh()
            }

            // Redraw the list once every page has been loaded.
            if (loadState.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached
                &&
                adapter.itemCount >= 1
            ) {
                // Redraws every row only when the refresh is idle, the last page has been appended
                // and at least one item exists, so an empty list is never redrawn here.
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TokenRefreshEvent) {
        // Delivered on the main thread, so the adapter can be touched directly.
        adapter.refresh()
    }

    override fun onResume() {
        super.onResume()
        // For example, if the fiat coin was changed on another screen, returning here finds a
        // different value, stores it and reloads once. An unchanged coin causes no reload.
        if (fiatCoin != ParticleNetwork.fiatCoin) {
            fiatCoin = ParticleNetwork.fiatCoin
            adapter.refresh()
        }
    }

    override fun setObserver() {
        walletTokensViewModel.run {
            loadingStart.observe(viewLifecycleOwner, ::showSkeleton)
            loadingEnd.observe(viewLifecycleOwner, ::hideSkeleton)

            observeTokenData()
            pickedToken.observe(viewLifecycleOwner, ::openTokenRecords)
        }
    }

    private fun onRefreshRequested() {
        adapter.refresh()
    }

    private fun openTokenRecords(tokenJoin: TokenInfoJoinSplTokenRates) {
        PNRouter.build(
            RouterPath.TokenTransactionRecords, TokenTransactionRecordsParams(
                tokenJoin.tokenInfo.address
            )
        ).navigation()
    }

    /**
     * The String payload is ignored. Every loadingStart emission sets the shared flag and lays 10
     * frozen, shimmering skeleton rows over the recycler view, with a 5000 ms shimmer duration and
     * a 20-degree angle.
     */
    private fun showSkeleton(it: String) {
        walletMainViewModel.loadingStatus.value = true
        val screen = Skeleton.bind(binding.recyclerView)
            .adapter(adapter)
            .shimmer(true)
            .angle(20)
            .frozen(true)
            .duration(5000)
            .count(10)
            .load(R.layout.pn_item_wallet_token_skeleton)
            .show()
        // Kept so hideSkeleton can remove it. A later show replaces this reference.
        skeleton = screen
    }

    private fun hideSkeleton(it: String) {
        walletMainViewModel.loadingStatus.value = false
        // If loadingEnd fires before any skeleton was shown, only the flag is cleared.
        skeleton?.let { screen ->
            // Put the real adapter back
            screen.hide()
        }
    }

    /**
     * Tied to the view's lifecycle, so the submission stops when the view is destroyed.
     */
    private val tokenSubmitData: (pagingData: PagingData<TokenInfoJoinSplTokenRates>) -> Unit =
        {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

    @OptIn(ExperimentalPagingApi::class)
    private fun observeTokenData() {
        val mediator = TokenRemoteMediator(
            walletTokensViewModel.loadingStart,
            walletTokensViewModel.loadingEnd
        )
        // Pages hold 50 rows with placeholders off, so only loaded items are counted in the
        // adapter.
        Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator = mediator,
            pagingSourceFactory = TokenPagingSourceFactory(walletTokensViewModel)
        ).liveData.observe(viewLifecycleOwner, tokenSubmitData)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
