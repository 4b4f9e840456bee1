/*
 * Shows a paged, pull-to-refresh list of EVM transactions for one token, filtered by one status,
 * and opens a detail screen when the shared activity view model reports a selected transaction.
 * Token and status come in as arguments set by newInstance and are read in initView. Because the
 * pager is built from them, initView has to run before setObserver. A remote mediator fetches the
 * pages and drives the refresh animation through its callback, and a paging source provider serves
 * them. The adapter's load state then chooses between the list and an empty placeholder.
 */
package com.zendetor.gui.ui.token_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.gui.R
import com.zendetor.gui.data.network.FetchCallBack
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.walletconnect.BaseRecordListBinding
import com.walletconnect.EvmTokenTransAdapter
import com.walletconnect.TokenTransEvmRemoteMediator
import com.walletconnect.TokenTransViewModel
import com.walletconnect.TransPagingSourceProvider
import com.zendetor.auth.ui.base.fragment.BaseFragment

class WalletTokenTransFilterEvmFragment :
    BaseFragment<BaseRecordListBinding>(R.layout.pn_fragment_wallet_token_trans_filter) {

    private lateinit var status: TransStatus
    private lateinit var token: String

    /**
     * This is cleared after the first non-empty load, so the list jumps to the top only once per
     * fragment instance.
     */
    private var shouldScrollToTop = true
    private lateinit var adapter: EvmTokenTransAdapter
    private val viewModel: TokenTransViewModel by activityViewModels()

    companion object {
        // These argument keys must match the ones read back in initView.
        fun newInstance(tokenAddress: String, status: TransStatus): WalletTokenTransFilterEvmFragment {
            val fragment = WalletTokenTransFilterEvmFragment()
            val params = Bundle()
            params.putString("key_token", tokenAddress)
            params.putSerializable("key_trans", status)
            fragment.arguments = params
            return fragment
        }
    }

    override fun initView() {
        status = arguments?.getSerializable("key_trans") as TransStatus
        // Calling toString on a null String? gives the text "null" instead of failing, so a
        // missing token is passed on as that text.
        token = arguments?.getString("key_token").toString()
        adapter = EvmTokenTransAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    override fun onFirstLoad() {
    }

    override fun setListeners() {
        binding.smartRefresh.setOnRefreshListener { adapter.refresh() }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun setObserver() {
        viewModel.selectedEvmTrans.observe(viewLifecycleOwner, ::openTransDetail)

        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error) {
                binding.smartRefresh.finishRefresh()
            }
            // Either condition shows the placeholder. In effect, any refresh state other than
            // Loading, Error included, counts as empty when the adapter holds zero items.
            if ((loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount < 1)
                || (loadState.refresh !is LoadState.Loading && adapter.itemCount < 1)
            ) {
                binding.noRecordLayout.root.visibility = View.VISIBLE
                binding.noRecordLayout.setTitle(getString(R.string.pn_no_record_found))
            } else {
                binding.noRecordLayout.root.visibility = View.INVISIBLE
                if (shouldScrollToTop) {
                    shouldScrollToTop = false
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        // Pages hold 20 items with no placeholders, and the null argument is the initial key.
        Pager(
            PagingConfig(20, enablePlaceholders = false),
            null,
            TokenTransEvmRemoteMediator(token, object : FetchCallBack {
                override fun start() {
                    binding.smartRefresh.autoRefreshAnimationOnly()
                }

                override fun finish() {
                    try {
                        binding.smartRefresh.finishRefresh()
                    } catch (_: Exception) {
                    }
                }

            }, status),
            TransPagingSourceProvider(token, status)
        ).liveData.observe(viewLifecycleOwner, ::submitPagingData)
    }

    private fun openTransDetail(it: TransInfoEvm) {
        context?.let { context ->
            val intent = WalletTokenTransDetailEvmActivity.createIntent(context, it)
            context.startActivity(intent)
        }
    }

    private fun submitPagingData(it: PagingData<TransInfoEvm>) {
        // Passing the view lifecycle ties the submitted paging work to the fragment's view.
        adapter.submitData(viewLifecycleOwner.lifecycle, it)
    }
}
