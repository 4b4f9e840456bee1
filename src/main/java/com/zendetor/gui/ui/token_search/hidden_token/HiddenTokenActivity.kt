/*
 * Shows the user's hidden tokens as a paged list, with an empty hint driven by the adapter's load
 * states. Leaving the screen runs a hidden-status update in the token database and then finishes.
 * initView creates the adapter that setListeners and loadHiddenTokens use, so it must run first,
 * or reading the lateinit field throws.
 */
package com.zendetor.gui.ui.token_search.hidden_token

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import com.zendetor.api.service.DBService
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.HiddenTokenAdapter
import com.walletconnect.HiddenTokenPagingFactory
import com.walletconnect.HiddenTokenViewModel
import com.walletconnect.PnActivityHiddenTokenBinding
import com.walletconnect.SearchTokensViewModel
import kotlinx.coroutines.launch

class HiddenTokenActivity : BaseActivity<PnActivityHiddenTokenBinding>(R.layout.pn_activity_hidden_token) {
    private val searchViewModel by viewModels<SearchTokensViewModel>()
    private val hiddenTokenViewModel by viewModels<HiddenTokenViewModel>()

    lateinit var hiddenTokenAdapter: HiddenTokenAdapter

    /** The tokens marked to be shown again (-3) are shown as the user's own (2), then the screen closes. */
    private fun onCloseClick(view: View?) {
        // The update is suspended inside lifecycleScope and finish() runs only after it returns,
        // so the screen stays open until the status change is written.
        lifecycleScope.launch {
            DBService.tokenInfoDao.updateHiddenStatus()
            finish()
        }
    }

    /**
     * Back is routed through the same close path, so the status update runs whichever way the user
     * leaves.
     */
    override fun onBackPressed() {
        onCloseClick(null)
    }

    fun loadHiddenTokens() {
        hiddenTokenViewModel.refresh()
        val hiddenTokenPagingData =
            Pager(PagingConfig(pageSize = 1000, enablePlaceholders = false), pagingSourceFactory = HiddenTokenPagingFactory).liveData
        hiddenTokenPagingData.observe(this) {
            hiddenTokenAdapter.submitData(lifecycle, it)
        }
    }

    override fun initView() {
        super.initView()
        hiddenTokenAdapter = HiddenTokenAdapter(searchViewModel)
        binding.rvTokens.adapter = this.hiddenTokenAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.toolbar.setNavigationOnClickListener { onCloseClick(it) }
        hiddenTokenAdapter.addLoadStateListener {
            // Show the empty hint once loading has finished without any items
            if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && hiddenTokenAdapter.getItemCount() < 1) {
                binding.emptyView.emptyLayout.setVisibility(View.VISIBLE)
                binding.emptyView.setEmptyTips(getString(R.string.pn_hidden_token_empty_text))
            }
            else {
                // INVISIBLE hides the hint but keeps its layout space.
                binding.emptyView.emptyLayout.setVisibility(View.INVISIBLE)
            }
        }
        // Loading starts only after the listener is registered, so the first load's states reach
        // it.
        loadHiddenTokens()
    }

    companion object
}
