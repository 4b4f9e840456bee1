/*
 * Shows a paged list of transactions for one token address, filtered by one TransStatus.
 * newInstance stores both values in the arguments bundle. initView reads them back and attaches
 * the adapter, and setObserver then builds a Pager whose remote mediator and paging source both
 * use that token and status. Paging load states drive the pull-to-refresh spinner and the
 * empty-record view. The activity-scoped view model is shared with the adapter and carries the
 * selected transaction and the refresh start and finish events.
 */
package com.zendetor.gui.ui.token_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.R
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity
import com.walletconnect.BaseRecordListBinding
import com.walletconnect.SolTokenTransAdapter
import com.walletconnect.TokenTransRemoteMediator
import com.walletconnect.TokenTransViewModel
import com.walletconnect.TransPagingFactory
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WalletTokenTransFilterFragment :
    BaseFragment<BaseRecordListBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {

    /**
     * The bundle keys here must match the ones initView reads back, and the status travels as a
     * Serializable.
     */
    companion object Factory {
        fun newInstance(tokenAddress: String, status: TransStatus): WalletTokenTransFilterFragment {
            val fragment = WalletTokenTransFilterFragment()
            val bundle = Bundle()
            bundle.putString("key_token", tokenAddress)
            bundle.putSerializable("key_trans", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var status: TransStatus
    private lateinit var token: String

    /**
     * Scoped to the host activity, so every fragment instance in that activity shares this view
     * model and its LiveData.
     */
    val viewModel: TokenTransViewModel by activityViewModels()
    lateinit var adapter: SolTokenTransAdapter

    override fun onFirstLoad() {

    }

    override fun setListeners() {
        // The refresh listener calls back into onRefresh
        binding.smartRefresh.setOnRefreshListener { onRefresh(it) }
    }

    private fun submitPagingData(data: PagingData<TransInfo>) {
        // Submitting against the view lifecycle rather than the fragment lifecycle ties the paging
        // collection to the current view.
        adapter.submitData(viewLifecycleOwner.lifecycle, data)
    }

    private fun openTransDetail(transInfo: TransInfo) {
        // Does nothing when the fragment has no context, as when it is not attached.
        context?.let {
            it.startActivity(WalletTokenTransDetailActivity.createIntent(it, transInfo))
        }
    }

    /**
     * Reloads from the first page, and the load-state listener in setObserver stops the spinner
     * once that load settles.
     */
    fun onRefresh(it: RefreshLayout) {
        adapter.refresh()
    }

    private fun finishRefresh(it: String) {
        binding.smartRefresh.finishRefresh()
    }

    /**
     * Only plays the refresh header animation and leaves the list position unchanged.
     */
    private fun scrollToTop(it: String) {
        binding.smartRefresh.autoRefreshAnimationOnly()
    }

    /**
     * This must run before setObserver, which reads status, token and adapter.
     */
    override fun initView() {
        status = arguments?.getSerializable("key_trans") as TransStatus
        token = arguments?.getString("key_token").toString()
        adapter = SolTokenTransAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override fun setObserver() {
        viewModel.selectedTrans.observe(viewLifecycleOwner, ::openTransDetail)
        // The spinner stops once the refresh is idle or has failed, whether or not any rows
        // arrived.
        adapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading, is LoadState.Error -> {
                    binding.smartRefresh.finishRefresh()
                }

                else -> {}
            }

            // Example: a refresh that is NotLoading, with append at the end of pagination and 0
            // items, shows the empty view. A failed refresh with 0 items matches neither branch,
            // so the view's visibility stays as it was.
            if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount < 1) {
                binding.noRecordLayout.root.visibility = View.VISIBLE
                binding.noRecordLayout.setTitle(getString(R.string.pn_no_record_found))
            } else if (it.refresh is LoadState.Loading || adapter.itemCount >= 1) {
                binding.noRecordLayout.root.visibility = View.INVISIBLE
            }
        }
        viewModel.refreshStart.observe(viewLifecycleOwner, ::scrollToTop)
        viewModel.refreshFinish.observe(viewLifecycleOwner, ::finishRefresh)
        // viewModel.refreshStart and viewModel.refreshFinish are handed to the mediator,
        // so its events reach scrollToTop and finishRefresh through the observers above. Pages hold
        // 10 items with no placeholders.
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            remoteMediator = TokenTransRemoteMediator(
                status,
                token,
                viewModel.refreshStart,
                viewModel.refreshFinish
            ),
            pagingSourceFactory = TransPagingFactory(
                token,
                status
            )
        ).liveData.observe(viewLifecycleOwner, ::submitPagingData)
    }

}
