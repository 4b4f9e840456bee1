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
import com.walletconnect.d76
import com.walletconnect.er5
import com.walletconnect.j36
import com.walletconnect.mq5
import com.walletconnect.s46
import com.zendetor.auth.ui.base.fragment.BaseFragment

class WalletTokenTransFilterEvmFragment :
    BaseFragment<j36>(R.layout.pn_fragment_wallet_token_trans_filter) {

    private lateinit var status: TransStatus
    private lateinit var token: String

    /**
     * Ensures the list jumps to the top only once, on the first load state with items.
     */
    private var shouldScrollToTop = true
    private lateinit var adapter: d76
    private val viewModel: er5 by activityViewModels()

    companion object {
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
        // If the argument is missing, this cast throws instead of leaving status unset.
        status = arguments?.getSerializable("key_trans") as TransStatus
        // toString() on a missing argument yields the text "null" rather than failing.
        token = arguments?.getString("key_token").toString()
        adapter = d76(viewModel)
        binding.b.adapter = adapter
    }

    override fun onFirstLoad() {
    }

    override fun setListeners() {
        binding.c.setOnRefreshListener { adapter.refresh() }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun setObserver() {
        viewModel.a.observe(viewLifecycleOwner, ::openTransDetail)

        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading || loadState.refresh is LoadState.Error) {
                binding.c.i()
            }
            // The empty-state message shows whenever no refresh is running and the adapter holds
            // no items.
            if ((loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter.itemCount < 1)
                || (loadState.refresh !is LoadState.Loading && adapter.itemCount < 1)
            ) {
                binding.a.a.visibility = View.VISIBLE
                binding.a.a(getString(R.string.pn_no_record_found))
            } else {
                binding.a.a.visibility = View.INVISIBLE
                if (shouldScrollToTop) {
                    shouldScrollToTop = false
                    binding.b.scrollToPosition(0)
                }
            }
        }

        // Pages of 20 items with no placeholders; the key, status and callback are fixed for this
        // view.
        Pager(
            PagingConfig(20, enablePlaceholders = false),
            null,
            s46(token, object : FetchCallBack {
                override fun start() {
                    binding.c.h(
                        if (binding.c.E1) {
                            0
                        } else {
                            400
                        }, binding.c.f, (binding.c.o1 + binding.c.q1) / 2f, true
                    )
                }

                override fun finish() {
                    // Any exception from stopping the indicator is swallowed, so finish() never
                    // throws.
                    try {
                        binding.c.i()
                    } catch (_: Exception) {
                    }
                }

            }, status),
            mq5(token, status)
        ).liveData.observe(viewLifecycleOwner, ::submitPagingData)
    }

    private fun openTransDetail(it: TransInfoEvm) {
        // Without an attached context, the tap is ignored.
        context?.let { context ->
            val intent = WalletTokenTransDetailEvmActivity.newIntent(context, it)
            context.startActivity(intent)
        }
    }

    private fun submitPagingData(it: PagingData<TransInfoEvm>) {
        // Submission is tied to the view lifecycle, so it stops when the view is destroyed.
        adapter.submitData(viewLifecycleOwner.lifecycle, it)
    }
}
