/*
 * Shows a searchable, paged token list and returns the chosen token's address to the caller
 * through setResult. A boolean intent extra picks SPL-token mode or token-info mode. initView
 * creates the matching adapter, and performSearch builds a Pager from a remote mediator and a
 * paging factory keyed by the search text and the selected mint, then feeds that adapter. Every
 * text edit rebuilds the pager after detaching the previous one. Load-state listeners drive the
 * refresh spinner and the empty view. initView must run before setObserver, because performSearch
 * reads the mode and mint fields and submits into the adapter that initView creates.
 */
package com.zendetor.gui.ui.token_choice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.ChoiceSplTokenPagingFactory
import com.walletconnect.ChoiceSplTokenRemoteMediator
import com.walletconnect.ChoiceTokenInfoAdapter
import com.walletconnect.ChoiceTokenInfoPagingFactory
import com.walletconnect.ChoiceTokenInfoRemoteMediator
import com.walletconnect.ObserverRouter
import com.walletconnect.PnActivityWalletChoiceTokensBinding
import com.walletconnect.SwapTokenViewModel
import com.walletconnect.TokenRateAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WalletChoiceTokensActivity :
    BaseActivity<PnActivityWalletChoiceTokensBinding>(R.layout.pn_activity_wallet_choice_tokens) {
    companion object Launcher {
        /** The clear button's click, by the name ClickActionListener (kind 6) calls it. */
        @JvmStatic
        fun handleClick(activity: WalletChoiceTokensActivity, view: View) {
            // 清空搜索框
            activity.binding.etSearch.setText("")
            // The setText above already fired afterTextChanged, which hid ivClear and re-ran
            // performSearch, so only the keyboard is left to hide.
            KeyboardUtils.hideSoftInput(view.rootView)
        }

        /**
         * initView reads the boolean stored under WalletChoiceTokensParamsKey to choose the list
         * mode and reads SelectedMint to key the paging factory.
         */
        fun createIntent(
            context: Context,
            searchSpl: Boolean = false,
            useSplTokens: Boolean = false,
            selectedMint: String = ""
        ): Intent {
            return Intent(context, WalletChoiceTokensActivity::class.java).apply {
                putExtra("WalletChoiceTokensParamsKey", searchSpl)
                putExtra("WalletChoiceTokensParamsKey", useSplTokens)
                putExtra("SelectedMint", selectedMint)
            }
        }
    }

    val viewModel: SwapTokenViewModel by viewModels()
    /**
     * Set once in initView; it decides which adapter field is filled and which Pager performSearch
     * builds.
     */
    private var useSplTokens: Boolean = false
    private var selectedMint: String? = null

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            //返回键
            finish()
        }

        binding.smartRefresh.setOnRefreshListener { refreshAdapters(it) }

        // The ?. attaches this listener only if the SPL adapter already exists when this runs; the
        // token-info listener below follows the same logic for the other adapter.
        splTokenAdapter?.addLoadStateListener {
            // Stops the pull-to-refresh spinner once the refresh load settles, whether it
            // succeeded or failed.
            if ((it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error)) {
                binding.smartRefresh.finishRefresh()
            }

            // The empty view appears only when the refresh has finished, no more pages remain and
            // the adapter holds zero items; while loading, or after an error, it stays hidden.
            if (it.refresh is LoadState.NotLoading
                && it.append.endOfPaginationReached
            ) {
                if (splTokenAdapter!!.itemCount < 1) {
                    binding.includeNoRecord.emptyLayout.setVisibility(View.VISIBLE)
                    binding.includeNoRecord.setEmptyTips(getString(R.string.pn_search_no_record))
                } else {
                    binding.includeNoRecord.emptyLayout.setVisibility(View.GONE)
                }
            } else {
                binding.includeNoRecord.emptyLayout.setVisibility(View.GONE)
            }
        }

        tokenInfoAdapter?.addLoadStateListener {
            if ((it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error)) {
                binding.smartRefresh.finishRefresh()
            }

            if (it.refresh is LoadState.NotLoading
                && it.append.endOfPaginationReached
            ) {
                if (tokenInfoAdapter!!.itemCount < 1) {
                    binding.includeNoRecord.emptyLayout.setVisibility(View.VISIBLE)
                    binding.includeNoRecord.setEmptyTips(getString(R.string.pn_search_no_record))
                } else {
                    binding.includeNoRecord.emptyLayout.setVisibility(View.GONE)
                }
            } else {
                binding.includeNoRecord.emptyLayout.setVisibility(View.GONE)
            }
        }

        binding.ivClear.setOnClickListener { handleClick(this, it) }
    }

    override fun initView() {
        // Defaults to token-info mode when the extra is absent.
        useSplTokens = intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)
        useSplTokens = intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)

        selectedMint = intent.getStringExtra("SelectedMint")

        // Only one of the two adapter fields becomes non-null here, and the !! in the submit
        // methods and in the load-state listeners depends on that.
        val adapter = if (useSplTokens) {
            TokenRateAdapter(viewModel).also {
                splTokenAdapter = it
            }
        } else {
            ChoiceTokenInfoAdapter(viewModel).also {
                tokenInfoAdapter = it
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun setObserver() {
        // Starts the first load with a blank keyword before the user types anything.
        performSearch("")
        viewModel.tokenInfoPicked.observe(this, ObserverRouter(this, 1))
        // Each value from viewModel.splTokenPicked finishes the activity with that token's address.
        viewModel.splTokenPicked.observe(this) { tokenRate ->
            finishWithSplTokenResult(tokenRate)
        }
        binding.etSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the clear in handleClick. For example, typing a single
            // space trims to an empty string, so ivClear becomes INVISIBLE (keeping its layout
            // space) and the search reruns with a blank keyword.
            override fun afterTextChanged(s: Editable?) {
                val searchTxtStr =
                    binding.etSearch.text.toString().trim()
                if (TextUtils.isEmpty(searchTxtStr)) {
                    binding.ivClear.visibility = View.INVISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
                performSearch(searchTxtStr)
            }
        })
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun performSearch(keyword: String) {
        // Detaches the previous keyword's pager so its pages stop reaching the adapter; each call
        // builds a fresh Pager and stores its LiveData in searchLiveData.
        searchLiveData?.removeObservers(this)
        if (useSplTokens) {
            // SPL mode loads 150 rows per page, while token-info mode below asks for 15000 per
            // page.
            Pager(
                PagingConfig(pageSize = 150, enablePlaceholders = false),
                remoteMediator = ChoiceSplTokenRemoteMediator(),
                pagingSourceFactory = ChoiceSplTokenPagingFactory(keyword, selectedMint!!)
            ).liveData.also { searchLiveData = it }
                .observe(this, this::submitSplTokens)
        } else {
            Pager(
                PagingConfig(pageSize = 15000, enablePlaceholders = false),
                remoteMediator = ChoiceTokenInfoRemoteMediator(),
                pagingSourceFactory = ChoiceTokenInfoPagingFactory(keyword, selectedMint ?: "")
            ).liveData.also { searchLiveData = it }
                .observe(this) { submitTokenInfos(it) }
        }
    }

    private fun submitSplTokens(it: PagingData<SplTokenJoinTokenInfoRate>) {
        // Passing the activity lifecycle makes Paging stop collecting this data when the activity
        // is destroyed.
        splTokenAdapter!!.submitData(lifecycle, it)
    }

    fun submitTokenInfos(it: PagingData<TokenInfoJoinSplTokenRates>) {
        tokenInfoAdapter!!.submitData(lifecycle, it)
    }

    private var tokenInfoAdapter: ChoiceTokenInfoAdapter? = null

    private var splTokenAdapter: TokenRateAdapter? = null

    /**
     * Typed with a star projection so it can hold either mode's pager LiveData for removal in
     * performSearch.
     */
    private var searchLiveData: LiveData<*>? = null

    fun finishWithTokenInfoResult(item: TokenInfoJoinSplTokenRates) {
        val intent = Intent().apply {
            putExtra("SEARCH_ITEM_RESULT", item.tokenInfo.address)
        }
        // RESULT_CANCELED is 0, so this returns result code 200 with the token address under
        // SEARCH_ITEM_RESULT.
        setResult(Activity.RESULT_CANCELED + 200, intent)
        finish()
    }

    fun finishWithSplTokenResult(item: SplTokenJoinTokenInfoRate) {
        val intent = Intent().apply {
            putExtra("SEARCH_ITEM_RESULT", item.address)
        }
        // The result code is 0 + 100 + 200 = 300, which lets the caller tell an SPL-token pick
        // apart from a token-info pick (200).
        setResult(Activity.RESULT_CANCELED + 100 + 200, intent)
        finish()
    }

    fun refreshAdapters(event: RefreshLayout) {
        // Only the adapter created in initView is non-null, so just one of these calls does any
        // work; its load-state listener then calls finishRefresh.
        tokenInfoAdapter?.refresh()
        splTokenAdapter?.refresh()
    }
}
