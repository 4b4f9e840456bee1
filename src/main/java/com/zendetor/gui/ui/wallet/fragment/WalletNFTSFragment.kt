/*
 * Shows the wallet's NFTs in a two-column paged grid with pull-to-refresh and an empty-state view.
 * initView builds the adapter and attaches load-state handling, and setObserver sends paging data
 * from NftPagingViewModel.getPagedNfts() into that adapter. Each value from the view model's nfts
 * opens a detail screen. An NFTRefreshEvent replaces the adapter, attaches load-state handling to
 * it again, resubscribes to the paging data and reloads. Because adapter is lateinit, initView
 * must assign it before any data, load state or event reaches it.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.R
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.NFTRefreshEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.walletconnect.BaseRecordListBinding
import com.walletconnect.NftPagingViewModel
import com.walletconnect.WalletNftAdapter
import com.zendetor.auth.ui.base.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNFTSFragment : BaseFragment<BaseRecordListBinding>(R.layout.pn_fragment_wallet_nfts) {

    val viewModel: NftPagingViewModel by viewModels()

    /**
     * Kept as one instance so onMessageEvent can pass the same object to removeObserver and
     * observe.
     */
    val pagingDataObserver = Observer<PagingData<NftInfo>> { pagingData ->
        submitPagingData(pagingData)
    }

    override fun setObserver() {

        // Bound to viewLifecycleOwner, so navigation emissions stop once the view is destroyed.
        viewModel.nfts.observe(viewLifecycleOwner, this::navigateToNftDetail)

        NftPagingViewModel.getPagedNfts().observe(viewLifecycleOwner, pagingDataObserver)

    }

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: WalletNftAdapter
    fun observeLoadStates() {

        // pull-to-refresh reloads the adapter
        binding.smartRefresh.setOnRefreshListener { refreshAdapter(it) }

        // Each call adds a listener only to the adapter currently held in the field.
        adapter.addLoadStateListener { loadStates ->

            if (loadStates.refresh is LoadState.NotLoading || loadStates.refresh is LoadState.Error) {
                binding.smartRefresh.finishRefresh()
            }
            // The empty view appears only after refresh has finished and append has reached the
            // end. For example, with itemCount 0 it shows the no-NFT title, and while loading or
            // on error it stays hidden.
            if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                if (adapter.itemCount < 1) {
                    binding.noRecordLayout.root.visibility = View.VISIBLE
                    binding.noRecordLayout.setTitle(requireActivity().getString(R.string.pn_no_nft_record))
                } else {
                    binding.noRecordLayout.root.visibility = View.INVISIBLE
                }
            } else {
                binding.noRecordLayout.root.visibility = View.INVISIBLE
            }

        }
    }

    private fun submitPagingData(pagedResult: PagingData<NftInfo>) {
        adapter.submitData(viewLifecycleOwner.lifecycle, pagedResult)
    }

    private fun navigateToNftDetail(nftInfo: NftInfo) {
        // A null context means the fragment is detached, so no route is built.
        context ?: return
        val jsonStr = NftDetailParams(
            nftInfo.mint,
            nftInfo.tokenId
        )
        PNRouter.build(RouterPath.NftDetails, jsonStr).navigation()
    }

    private fun refreshAdapter(it: RefreshLayout) {
        // Reloads from the first page. The load-state listener then calls finishRefresh on the
        // layout.
        adapter.refresh()
    }

    override fun onFirstLoad() {
    }

    companion object {
        const val initialPosition = 0
    }

    override fun initView() {
        // A span count of 2 puts two NFTs on each row.
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager
        adapter = WalletNftAdapter(viewModel)
        binding.noRecordLayout.root.visibility = View.INVISIBLE
        // The setting is read only here and on each NFTRefreshEvent, so later changes apply after
        // the next event.
        adapter.scamEnabled = ParticleWalletSetting.isHideSuspiciousNFT
        binding.recyclerView.adapter = adapter
        observeLoadStates()
    }

    /**
     * Delivered on the main thread because the handler replaces views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NFTRefreshEvent) {
        adapter = WalletNftAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        observeLoadStates()
        adapter.scamEnabled = ParticleWalletSetting.isHideSuspiciousNFT
        // getPagedNfts() makes a new pager on each call, so this observation loads the pages afresh
        // for the new adapter (the removeObserver on that new LiveData finds nothing to remove).
        NftPagingViewModel.getPagedNfts().removeObserver(pagingDataObserver)
        NftPagingViewModel.getPagedNfts().observe(viewLifecycleOwner, pagingDataObserver)
        // Forces the new adapter to load from the start.
        adapter.refresh()
    }
}
