package com.zendetor.gui.ui.token_choice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.blankj.utilcode.util.b
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.c06
import com.walletconnect.d16
import com.walletconnect.gd5
import com.walletconnect.hx5
import com.walletconnect.ks4
import com.walletconnect.ls4
import com.walletconnect.m26
import com.walletconnect.n06
import com.walletconnect.ow5
import com.walletconnect.t16
import com.walletconnect.vz5
import com.walletconnect.yz3

/**
 * Lists either SPL tokens or token infos, fixed once in initView, and returns the picked address.
 */
class WalletChoiceTokensActivity :
    BaseActivity<c06>(R.layout.pn_activity_wallet_choice_tokens) {
    companion object Launcher {
        fun createIntent(
            context: Context,
            searchSpl: Boolean = false,
            useSplTokens: Boolean = false,
            selectedMint: String = ""
        ): Intent {
            return Intent(context, WalletChoiceTokensActivity::class.java).apply {
                putExtra("WalletChoiceTokensParamsKey", searchSpl)
                putExtra("WalletChoiceTokensParamsKey", useSplTokens)
                // SelectedMint defaults to an empty string, so the SPL path's non-null assertion
                // holds for intents built here.
                putExtra("SelectedMint", selectedMint)
            }
        }
    }

    val viewModel: m26 by viewModels()
    private var useSplTokens: Boolean = false
    private var selectedMint: String? = null

    override fun setListeners() {
        binding.g.setNavigationOnClickListener {
            //返回键
            finish()
        }

        binding.f.c1 = gd5(this)

        splTokenAdapter?.addLoadStateListener {
            if ((it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error)) {
                binding.f.i()
            }

            // The no-record text shows only after refresh finishes with no more pages and zero
            // items; while loading it stays hidden.
            if (it.refresh is LoadState.NotLoading
                && it.append.endOfPaginationReached
            ) {
                if (splTokenAdapter!!.itemCount < 1) {
                    binding.b.a.setVisibility(View.VISIBLE)
                    binding.b.a(getString(R.string.pn_search_no_record))
                } else {
                    binding.b.a.setVisibility(View.GONE)
                }
            } else {
                binding.b.a.setVisibility(View.GONE)
            }
        }

        tokenInfoAdapter?.addLoadStateListener {
            if ((it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error)) {
                binding.f.i()
            }

            if (it.refresh is LoadState.NotLoading
                && it.append.endOfPaginationReached
            ) {
                if (tokenInfoAdapter!!.itemCount < 1) {
                    binding.b.a.setVisibility(View.VISIBLE)
                    binding.b.a(getString(R.string.pn_search_no_record))
                } else {
                    binding.b.a.setVisibility(View.GONE)
                }
            } else {
                binding.b.a.setVisibility(View.GONE)
            }
        }

        // Clearing the text fires the watcher, which hides this button and reruns the empty
        // search.
        binding.c.setOnClickListener {
            // 清空搜索框
            binding.a.setText("")
            b.b(it.rootView)
        }
    }

    override fun initView() {
        useSplTokens = intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)
        useSplTokens = intent.getBooleanExtra("WalletChoiceTokensParamsKey", false)

        selectedMint = intent.getStringExtra("SelectedMint")

        // Only one adapter is created; the other stays null, which the listeners and
        // refreshAdapters skip through safe calls.
        val adapter = if (useSplTokens) {
            vz5(viewModel).also {
                splTokenAdapter = it
            }
        } else {
            n06(viewModel).also {
                tokenInfoAdapter = it
            }
        }
        binding.d.adapter = adapter
    }

    override fun setObserver() {
        // Initial load with an empty keyword, so the list appears before any typing.
        performSearch("")
        viewModel.a.observe(this, ls4(this, 1))
        // Each value from viewModel.b finishes the activity with that token's address.
        viewModel.b.observe(this) { tokenRate ->
            finishWithSplTokenResult(tokenRate)
        }
        binding.a.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchTxtStr =
                    binding.a.text.toString().trim()
                // The button hides while the trimmed text is empty; INVISIBLE keeps its layout
                // space.
                if (TextUtils.isEmpty(searchTxtStr)) {
                    binding.c.visibility = View.INVISIBLE
                } else {
                    binding.c.visibility = View.VISIBLE
                }
                // Search uses the trimmed text, so surrounding spaces never change results.
                performSearch(searchTxtStr)
            }
        })
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun performSearch(keyword: String) {
        if (useSplTokens) {
            // selectedMint!! throws if the intent lacked SelectedMint; the token-info path falls
            // back to an empty string instead.
            Pager(
                PagingConfig(pageSize = 150, enablePlaceholders = false),
                remoteMediator = ow5(),
                pagingSourceFactory = t16(keyword, selectedMint!!)
            ).liveData
                .observe(this, this::submitSplTokens)
        } else {
            Pager(
                PagingConfig(pageSize = 15000, enablePlaceholders = false),
                remoteMediator = hx5(),
                pagingSourceFactory = d16(keyword, selectedMint ?: "")
            ).liveData
                .observe(this, ks4(this, 1))
        }
    }

    private fun submitSplTokens(it: PagingData<SplTokenJoinTokenInfoRate>) {
        splTokenAdapter!!.submitData(lifecycle, it)
    }

    fun submitTokenInfos(it: PagingData<TokenInfoJoinSplTokenRates>) {
        tokenInfoAdapter!!.submitData(lifecycle, it)
    }

    private var tokenInfoAdapter: n06? = null

    private var splTokenAdapter: vz5? = null

    fun finishWithTokenInfoResult(item: TokenInfoJoinSplTokenRates) {
        val intent = Intent().apply {
            putExtra("SEARCH_ITEM_RESULT", item.tokenInfo.address)
        }
        // RESULT_CANCELED is 0, so a token-info pick returns result code 200.
        setResult(Activity.RESULT_CANCELED + 200, intent)
        finish()
    }

    fun finishWithSplTokenResult(item: SplTokenJoinTokenInfoRate) {
        val intent = Intent().apply {
            putExtra("SEARCH_ITEM_RESULT", item.address)
        }
        // RESULT_CANCELED is 0, so an SPL pick returns 300, which lets the caller tell it from a
        // token-info pick (200).
        setResult(Activity.RESULT_CANCELED + 100 + 200, intent)
        finish()
    }

    /**
     * Refreshes whichever adapter was created; the null one is skipped.
     */
    fun refreshAdapters(event: yz3) {
        tokenInfoAdapter?.refresh()
        splTokenAdapter?.refresh()
    }
}
