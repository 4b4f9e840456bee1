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
import com.walletconnect.c76
import com.walletconnect.gs5
import com.walletconnect.j36
import com.walletconnect.kk5
import com.walletconnect.m56
import com.walletconnect.sr5
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.yz3

class WalletTokenTransFilterFragment :
    BaseFragment<j36>(R.layout.pn_fragment_wallet_token_trans_filter) {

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

    val viewModel: gs5 by activityViewModels()
    lateinit var adapter: m56

    override fun onFirstLoad() {

    }

    override fun setListeners() {
        // The refresh listener calls back into onRefresh
        binding.c.c1 = kk5(this)
    }

    private fun submitPagingData(data: PagingData<TransInfo>) {
        adapter.submitData(viewLifecycleOwner.lifecycle, data)
    }

    private fun openTransDetail(transInfo: TransInfo) {
        // The detail screen is skipped when the fragment is already detached.
        context?.let {
            it.startActivity(WalletTokenTransDetailActivity.createIntent(it, transInfo))
        }
    }

    fun onRefresh(it: yz3) {
        adapter.refresh()
    }

    private fun finishRefresh(it: String) {
        binding.c.i()
    }

    private fun scrollToTop(it: String) {
        binding.c.h(if (binding.c.E1) 0 else 400, binding.c.f, (binding.c.o1 + binding.c.q1) / 2f, true)
    }

    override fun initView() {
        // Arguments must come from newInstance. If "key_trans" is missing, this non-null cast
        // throws.
        status = arguments?.getSerializable("key_trans") as TransStatus
        token = arguments?.getString("key_token").toString()
        adapter = m56(viewModel)
        binding.b.adapter = adapter
    }

    override fun setObserver() {
        viewModel.a.observe(viewLifecycleOwner, ::openTransDetail)
        adapter.addLoadStateListener {
            // The refresh indicator is stopped on errors as well as on success, so a failed load
            // never leaves it spinning.
            when (it.refresh) {
                is LoadState.NotLoading, is LoadState.Error -> {
                    binding.c.i()
                }

                else -> {}
            }

            // The empty-state message appears only when refresh has finished, paging has reached
            // its end and nothing was loaded. It hides while a refresh runs or once any item
            // exists. In other states, such as an error with no items, it keeps its current
            // visibility.
            if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount < 1) {
                binding.a.a.visibility = View.VISIBLE
                binding.a.a(getString(R.string.pn_no_record_found))
            } else if (it.refresh is LoadState.Loading || adapter.itemCount >= 1) {
                binding.a.a.visibility = View.INVISIBLE
            }
        }
        viewModel.b.observe(viewLifecycleOwner, ::scrollToTop)
        viewModel.c.observe(viewLifecycleOwner, ::finishRefresh)
        // viewModel.b and viewModel.c are handed to the mediator, so its events reach scrollToTop
        // and finishRefresh through the observers above. Pages hold 10 items with no placeholders.
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            remoteMediator = c76(
                status,
                token,
                viewModel.b,
                viewModel.c
            ),
            pagingSourceFactory = sr5(
                token,
                status
            )
        ).liveData.observe(viewLifecycleOwner, ::submitPagingData)
    }

}
