/*
 * Lets the user search SPL tokens by name and manage what the token list shows. Each text change
 * builds a new Pager whose remote mediator and paging source are both given the trimmed text. Its
 * LiveData is observed into the adapter, and the previous observer is removed first. A load-state
 * listener hides the list when a finished load holds no rows, and it scrolls to the top once.
 * Other rows open the custom-token and hidden-token screens. A switch toggles hiding of suspicious
 * tokens and posts a refresh event.
 */
package com.zendetor.gui.ui.token_search

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.blankj.utilcode.util.KeyboardUtils
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.TokenRefreshEvent
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity
import com.walletconnect.SearchRemoteMediator
import com.walletconnect.SearchTokensAdapter
import com.walletconnect.SearchTokensViewModel
import com.walletconnect.SplTokenPagingFactory
import com.walletconnect.WalletSearchTokensBinding
import com.walletconnect.throttleClick
import coil.Coil
import coil.request.ImageRequest
import org.greenrobot.eventbus.EventBus
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import kotlinx.coroutines.launch

class WalletSearchTokensActivity :
    BaseActivity<WalletSearchTokensBinding>(R.layout.pn_activity_wallet_search_tokens) {

    /**
     * Handed to the adapter in initView. It is refreshed on every resume and once when observers
     * are set up.
     */
    private val viewModel: SearchTokensViewModel by viewModels()
    private lateinit var searchTokensAdapter: SearchTokensAdapter
    /**
     * Registered in setObserver. Launching before that throws, because the property is lateinit.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Starts true so the first load that leaves the list visible scrolls it to position 0. It is
     * cleared then and never reset, so later searches keep their scroll position.
     */
    private var scrollToTopPending = true
    /**
     * Keeps the current search's LiveData so its observer can be removed before the next search
     * replaces it.
     */
    private var searchLiveData: LiveData<PagingData<SplTokenJoinTokenInfo>>? = null

    fun onBackClick(v: View?) {
        finish()
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun searchTokens(likeName: String) {
        // Removing the old observer stops results of an earlier query from being submitted over
        // the new one.
        searchLiveData?.removeObservers(this)
        // Set up the pager and observe its results
        searchLiveData = Pager(
            config = PagingConfig(pageSize = PER_PAGE_COUNT, enablePlaceholders = false),
            remoteMediator = SearchRemoteMediator(likeName),
            pagingSourceFactory = SplTokenPagingFactory(likeName)
        ).liveData
        // Each emission replaces the adapter's data, tied to this activity's lifecycle.
        searchLiveData?.observe(this) { submitPagingData(it) }
    }

    // Post the new PagingData to the adapter.
    private fun submitPagingData(pagingData: PagingData<SplTokenJoinTokenInfo>) {
        searchTokensAdapter.submitData(lifecycle, pagingData)
    }

    /**
     * Only RESULT_OK from the add-custom-token screen closes this screen. Any other result leaves
     * the search open.
     */
    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Clearing the field fires afterTextChanged, which hides the clear icon and reruns the search
     * with an empty name.
     */
    private fun onClearClick(v: View) {
        binding.etSearch.setText("")
        KeyboardUtils.hideSoftInput(v.rootView)
    }

    /**
     * Shows the switch-on drawable while suspicious tokens are hidden, and switch-off otherwise.
     * Coil loads the resource into the view asynchronously.
     */
    private fun refreshSuspiciousIcon() {
        val imageView = binding.ivHiddenSuspiciousToken
        val resId = if (ParticleWalletSetting.isHideSuspiciousToken)
            R.drawable.pn_ic_switch_on
        else
            R.drawable.pn_ic_switch_off
        val imageLoader = Coil.imageLoader(imageView.context)
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).data(resId).target(imageView).build())
    }

    /**
     * setListeners adds a listener to searchTokensAdapter, so it throws if it runs before this
     * assignment.
     */
    override fun initView() {
        searchTokensAdapter = SearchTokensAdapter(viewModel)
        binding.rvTokens.setAdapter(searchTokensAdapter)

        // 初始化开关
        refreshSuspiciousIcon()
    }

    /**
     * Runs on every resume, not only the first. Cached tokens are reloaded in the view model's own
     * scope, while refresh is called directly.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel.loadCachedTokens()
        }
        viewModel.refresh()
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // The list is hidden only when the refresh has finished, no more pages can be appended,
        // and the adapter holds zero items. For example, a query with no matches leaves itemCount
        // at 0 and the list gone.
        searchTokensAdapter.addLoadStateListener { loadStates ->
            // show empty list
            if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && searchTokensAdapter.itemCount < 1) {
                binding.rvTokens.setVisibility(View.GONE)
            } else {
                binding.rvTokens.setVisibility(View.VISIBLE)
                // Scroll to the top once after the first load.
                if (scrollToTopPending) {
                    scrollToTopPending = false
                    binding.rvTokens.scrollToPosition(0)
                }
            }
        }
        binding.ivClear.setOnClickListener { v -> onClearClick(v) }
        binding.rlAddCustom.throttleClick {
            launcherResult.launch(Intent(this, AddCustomTokenActivity::class.java))
        }
        binding.rlHiddenToken.throttleClick {
            val intent = Intent(this, HiddenTokenActivity::class.java)
            startActivity(intent)
        }
        // The stored flag is flipped before the icon is redrawn and the event is posted, so both
        // see the new value.
        binding.ivHiddenSuspiciousToken.throttleClick {
            ParticleWalletSetting.isHideSuspiciousToken =
                !ParticleWalletSetting.isHideSuspiciousToken
            refreshSuspiciousIcon()
            EventBus.getDefault().post(TokenRefreshEvent())
        }
    }

    /**
     * Before any text is typed, runs a refresh and then a search with an empty name.
     */
    override fun setObserver() {
        lifecycleScope.launch {
            viewModel.refresh()
            searchTokens("")
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty. The clear icon then becomes
                // INVISIBLE, keeping its layout space, and the search runs with an empty name.
                val name = binding.etSearch.getText().toString().trim()
                if (TextUtils.isEmpty(name)) {
                    binding.ivClear.setVisibility(View.INVISIBLE)
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE)
                }
                // A search starts on every edit. Typing "abc" starts searches for "a", "ab" and
                // "abc", each replacing the observer of the one before.
                searchTokens(name)
            }
        })
        // The launcher must be registered before the activity is started. The add-custom-token row
        // launches through it.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onLauncherResult(result) }
    }

    companion object {
        /**
         * The number of rows requested per page. With placeholders off, the adapter counts only
         * rows that have loaded.
         */
        private const val PER_PAGE_COUNT = 1000

        /** The clear button's click, as ClickDispatcher (its default type) calls it. */
        @JvmStatic
        fun onClearClick(activity: WalletSearchTokensActivity, view: View) = activity.onClearClick(view)
    }
}
