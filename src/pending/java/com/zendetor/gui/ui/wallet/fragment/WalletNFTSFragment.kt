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
import com.walletconnect.fs5
import com.walletconnect.mt5
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.wj5
import com.walletconnect.xw5
import com.walletconnect.yz3
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNFTSFragment : BaseFragment<xw5>(R.layout.pn_fragment_wallet_nfts) {

    val viewModel: mt5 by viewModels()

    val pagingDataObserver = Observer<PagingData<NftInfo>> { pagingData ->
        submitPagingData(pagingData)
    }

    override fun setObserver() {

        viewModel.a_5.observe(viewLifecycleOwner, this::navigateToNftDetail)

        mt5.a().observe(viewLifecycleOwner, pagingDataObserver)

    }

    lateinit var adapter: fs5
    fun observeLoadStates() {

        // pull-to-refresh reloads the adapter
        binding.c.c1 = wj5(this)

        adapter.addLoadStateListener { loadStates ->

            if (loadStates.refresh is LoadState.NotLoading || loadStates.refresh is LoadState.Error) {
                binding.c.i()
            }
            // The empty message shows only after refresh finishes, paging reports its end and no
            // items arrived, so it never flashes mid-load.
            if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                if (adapter.itemCount < 1) {
                    binding.a.a.visibility = View.VISIBLE
                    binding.a.a(requireActivity().getString(R.string.pn_no_nft_record))
                } else {
                    binding.a.a.visibility = View.INVISIBLE
                }
            } else {
                binding.a.a.visibility = View.INVISIBLE
            }

        }
    }

    private fun submitPagingData(pagedResult: PagingData<NftInfo>) {
        // Bound to the view lifecycle, so paging stops when the view is destroyed.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagedResult)
    }

    private fun navigateToNftDetail(nftInfo: NftInfo) {
        // No context means the fragment is detached, so navigation is skipped.
        context ?: return
        val jsonStr = NftDetailParams(
            nftInfo.mint,
            nftInfo.tokenId
        )
        PNRouter.build(RouterPath.NftDetails, jsonStr).navigation()
    }

    private fun refreshAdapter(it: yz3) {
        adapter.refresh()
    }

    override fun onFirstLoad() {
    }

    companion object {
        const val initialPosition = 0
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.b.layoutManager = layoutManager
        adapter = fs5(viewModel)
        binding.a.a.visibility = View.INVISIBLE
        adapter.b_3 = ParticleWalletSetting.isHideSuspiciousNFT
        binding.b.adapter = adapter
        observeLoadStates()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NFTRefreshEvent) {
        // Removing first makes LiveData treat the observer as new, so the current paging data is
        // delivered again; a repeat observe with the same owner would be ignored.
        mt5.a().removeObserver(pagingDataObserver)
        mt5.a().observe(viewLifecycleOwner, pagingDataObserver)
        adapter = fs5(viewModel)
        binding.b.adapter = adapter
        observeLoadStates()
        // The setting is read again so a change made since the view was created applies to the new
        // adapter.
        adapter.b_3 = ParticleWalletSetting.isHideSuspiciousNFT
        adapter.refresh()
    }
}
