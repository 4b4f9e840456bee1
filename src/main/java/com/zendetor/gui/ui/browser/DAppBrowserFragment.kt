/*
 * Hosts an in-app web browser for decentralized apps, with a title bar for the chain and wallet, a
 * home layout, an error layout, and a WebView inside a pull-to-refresh layout. newInstance stores
 * the start URL and a title flag, and initView passes that URL to navigateTo. navigateTo
 * normalizes and validates the URL, then shows the error page or calls openUrl. openUrl configures
 * the WebView, exposes a JavaScript interface, and installs a WebClient that injects wallet
 * scripts on each page start and sends errors, wallet-connect links and navigation back to the
 * fragment. The visibility of homeLayout and errorLayout is shared state that isShowingPlaceholder
 * reads to steer back handling and page-finished handling.
 */
package com.zendetor.gui.ui.browser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.LogUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.view.PnWebView
import com.zendetor.walletconnect.ParticleWalletConnect
import com.zendetor.auth.ui.base.fragment.BaseFragment
import com.walletconnect.FragmentDeepBrowserBinding
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URL
import java.net.URLEncoder
import java.util.regex.Pattern

class DAppBrowserFragment :
    BaseFragment<FragmentDeepBrowserBinding>(R.layout.pn_fragment_deep_browser) {

    /**
     * Assigned in setObserver; both search click handlers launch it, so they depend on setObserver
     * having run first.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Replaced on each openUrl call with a new WebClient bound to that call's URL.
     */
    private var webViewClient: WebViewClient? = null
    /**
     * Holds the raw text given to navigateTo, before trimming or adding a scheme;
     * WebClient.onReceivedError compares subresource failures against it.
     */
    private var currentUrl: String = ""

    /**
     * Builds a self-invoking script that passes the chain id and project credentials to
     * particlewallet.initialize by string templating; chainId 1 becomes the bare number 1, while
     * both ids are wrapped in single quotes.
     */
    private fun buildInitScript(
        chainId: Long,
        projectId: String,
        clientKey: String
    ) = """
           (function() {
                const options = {
                    config: {                
                        chainId: ${chainId},
                        projectUuid: '${projectId}',
                        projectKey: '${clientKey}'
                    },
                    rpcBaseUrl: 'https://rpc.wallet-sdk.example',
                };
                particlewallet.initialize(options);
            })();
        """
    
    companion object Factory {
        /**
         * A null url leaves the fragment on its home layout, because initView skips navigation on
         * a null or empty URL.
         */
        fun newInstance(url: String?, isHidden: Boolean): DAppBrowserFragment {
            val fragment = DAppBrowserFragment()
            val args = Bundle().apply {
                putString("URL", url)
                putBoolean("hiddenTitle", isHidden)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fills chain info once directly and once from a coroutine on the lifecycle scope, then
     * applies the arguments.
     */
    override fun initView() {
        super.initView()
        updateChainInfo()
        lifecycleScope.launch {
            updateChainInfo()
        }

        var url = arguments?.getString("URL")
        // A missing argument bundle or key both give false, so the title bar stays visible unless
        // hiding was requested.
        val isHidden = arguments?.getBoolean("hiddenTitle") == true
        if (isHidden) {
            binding.titleBar.visibility = View.GONE
        }
        if (!url.isNullOrEmpty()) {
            navigateTo(url)
        }

        updateBackButtonVisibility()
    }


    /**
     * Loading empty.html replaces the failing page in WebView history; WebClient.onPageFinished
     * recognizes that URL and steps back or shows home. Any exception while updating views is only
     * printed.
     */
    private fun showErrorPage() {
        try {
            binding.browser.loadUrl("file:///android_asset/empty.html")
            binding.browser.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE

            binding.errorView.setErrorTitle(ParticleNetwork.context.getString(R.string.pn_web_error_title))
            binding.errorView.setErrorTips(ParticleNetwork.context.getString(R.string.pn_web_error_tips))

            binding.refreshLayout.visibility = View.GONE
            binding.tvHost.text = ""
            binding.ivFavicon.load("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing history makes canGoBack false, so afterwards the back button exits and the close
     * button hides on the next visibility update.
     */
    private fun showHomePage() {
        binding.browser.clearHistory()
        binding.browser.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.homeLayout.visibility = View.VISIBLE
        binding.ivFavicon.load("")
        binding.tvHost.text = ""
    }

    private fun updateChainInfo() {
        // For mainnet chains the " Mainnet" suffix is dropped, so "Ethereum Mainnet" shows as
        // "Ethereum"; other names are shown whole.
        binding.tvChainName.text = if (ParticleNetwork.getChainInfo().isMainnet)
            ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "")
        else ParticleNetwork.getChainInfo().fullname

        binding.ivIcon.load(ParticleNetwork.getChainInfo().icon)
    }

    /**
     * Refreshes the wallet avatar and tells the page's injected provider the current chain, which
     * may have changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        binding.ivAddressIcon.setAddress(ParticleNetwork.getWalletAddress())
        val chainId = ParticleNetwork.getChainInfo().id
        // EVM chains are addressed through window.ethereum, and every other chain through
        // window.solana.
        val chainName = if (ParticleNetwork.getChainInfo().isEvmChain) {
            "ethereum"
        } else {
            "solana"
        }
        // The chain id is sent as 0x-prefixed lowercase hex, so id 137 becomes '0x89'.
        val js = "window.$chainName.onChainChanged('0x${java.lang.Long.toHexString(chainId)}')"
        // Posting queues the evaluation on the WebView's message queue instead of running it
        // inline.
        binding.browser.post { binding.browser.evaluateJavascript(js, null) }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivAddressIcon.throttleClick {
            val intent = Intent(requireActivity(), ManageWalletActivity::class.java)
            intent.putExtra("canEdit", false)
            startActivity(intent)
        }
        binding.tvSearch.setOnClickListener {
            launcherResult.launch(
                Intent(
                    requireActivity(),
                    DAppBrowserSearchActivity::class.java
                )
            )
        }
        binding.ivSearch.setOnClickListener {
            launcherResult.launch(
                Intent(
                    requireActivity(),
                    DAppBrowserSearchActivity::class.java
                )
            )
        }
        // Back order: a visible placeholder exits; otherwise WebView history is used; otherwise
        // the home page is shown, and a second press exits.
        binding.ivBack.setOnClickListener {
            if (isShowingPlaceholder()) {
                // Home or error page is shown: leave the browser
                requireActivity().onBackPressed()
            } else {
                if (binding.browser.canGoBack()) {
                    // webView has history
                    binding.browser.goBack()
                } else {
                    if (binding.homeLayout.visibility != View.VISIBLE) {
                        // on a web page but no history: show home page
                        showHomePage()
                    } else {
                        // home page is visible: exit activity
                        requireActivity().onBackPressed()
                    }
                }
            }
            // Recomputes close-button visibility after any of the back paths changed history.
            updateBackButtonVisibility()
        }
        binding.ivClose.setOnClickListener {
            requireActivity().finish()
        }
        binding.ivHome.setOnClickListener {
            showHomePage()
        }


        // Ends any leftover refresh spinner before the refresh listener is wired.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setOnRefreshListener {
            binding.browser.reload()
        }
        // PnWebView reports when pull-to-refresh should be allowed, and this forwards that flag so
        // a pull reloads only when the WebView permits it.
        binding.browser.setRefreshStateListener(object : PnWebView.RefreshStateListener {
            override fun onRefreshStateChanged(enable: Boolean) {
                binding.refreshLayout.setEnableRefresh(enable)
            }
        })
    }


    override fun setObserver() {
        super.setObserver()
        // Registered here because AndroidX requires result callers to be registered before the
        // fragment is started; results arrive in onSearchResult.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSearchResult)
    }

    /**
     * Only RESULT_OK navigates; the URL comes from the "SEARCH_HISTORY_RESULT_DATA" extra and is
     * asserted non-null.
     */
    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val url = data?.getStringExtra("SEARCH_HISTORY_RESULT_DATA")
            navigateTo(url!!)
        }
    }

    private fun navigateTo(url: String) {
        // Browser views are shown before validation, so an invalid entry ends on the error layout
        // through showErrorPage.
        binding.homeLayout.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        binding.browser.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE

        currentUrl = url
        var targetUrl = url.trim()
        if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
            targetUrl = "https://$targetUrl"
        }
        var isValidUrl = false
        if (targetUrl.contains(".")) {
            // The pattern needs an http, https, ftp or file scheme and URL characters only, and
            // the last character cannot be '.', ',', ';', ':', '!' or '?'; a space anywhere fails
            // it.
            if (targetUrl.isNotEmpty() && Pattern.matches(
                    "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]",
                    targetUrl
                )
            ) {
                isValidUrl = true
            }
        }
        if (!isValidUrl) {
            showErrorPage()
        } else {
            openUrl(targetUrl)
        }
    }


    /**
     * Loads the favicon from a public favicon service with the URL-encoded page URL at size 64,
     * cropped to a circle. The host label comes from java.net.URL and is blanked when parsing
     * throws.
     */
    private fun updateTitleAndFavicon(url: String) {
        try {
            binding.ivFavicon.load("https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(url) + "&sz=64") {
                transformations(CircleCropTransformation())
            }
            val t = binding.tvHost
            try {
                val host = URL(url).host
                t.text = host
            } catch (e: Exception) {
                e.printStackTrace()
                t.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvHost.text = ""
        }
    }

    /**
     * The close button is visible only while the WebView has back history.
     */
    private fun updateBackButtonVisibility() {
        binding.ivClose.visibility = if (binding.browser.canGoBack()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A new instance is installed by each openUrl call. js is the bundled wallet script, initJs is
     * the initialize call, and webUrl is the fallback when a callback has no URL.
     */
    class WebClient(
        private val js: String,
        private val initJs: String,
        private val fragment: DAppBrowserFragment,
        private val webUrl: String
    ) :
        WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The wallet script is issued before the init script; the title update runs only after
            // the init script's result callback, launched on the fragment's lifecycle scope.
            if (view != null) {
                view.evaluateJavascript(js) { r -> LogUtils.d("initJs", r) }
            }
            if (view != null) {
                view.evaluateJavascript(initJs) { r ->
                    LogUtils.d("initJs", r)
                    fragment.lifecycleScope.launch {
                        fragment.updateTitleAndFavicon(url ?: webUrl)
                    }
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // When the home or error layout is showing as a page finishes, the WebView steps back
            // instead of updating the title.
            if (fragment.isShowingPlaceholder()) {
                view?.goBack()
                return
            }
            // This is the blank page loaded by showErrorPage: step back over it when history
            // exists, otherwise show home.
            if (url?.startsWith("file:///android_asset/empty.html") == true) {
                if (view?.canGoBack() == true) {
                    view.goBack()
                } else {
                    fragment.showHomePage()
                }
                return
            }
            fragment.updateTitleAndFavicon(url!!)
            LogUtils.d("onPageFinished", url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            var failingUrl = request?.url?.toString()
            LogUtils.e("onReceivedError", failingUrl, error!!.errorCode, error.description)
            if (failingUrl == null) {
                return
            }
            if (request?.isForMainFrame != true) {
                val urlWithoutScheme = fragment.currentUrl
                val newFailingUrl =
                    if (failingUrl.isEmpty()) "" else {
                        val temp = if (failingUrl.endsWith("/")) {
                            failingUrl.substring(0, failingUrl.length - 1)
                        } else {
                            failingUrl
                        }
                        temp.replace("https://", "").replace("http://", "")
                    }
                if (urlWithoutScheme != newFailingUrl) {
                    return
                }
            }
            fragment.showErrorPage()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            LogUtils.d("shouldOverrideUrlLoading url = $url")
            // Opaque URIs such as "wc:..." throw from getQueryParameter; the catch turns that into
            // null, so realUrl falls back to the full URL.
            val uri = try {
                Uri.parse(url).getQueryParameter("uri")
            } catch (e: Exception) {
                null
            }
            val realUrl = if (TextUtils.isEmpty(uri)) url else uri
            if (realUrl == null) return true

            if (realUrl.startsWith("wc:")) {
                if (ParticleWalletConnect.isWCUri(realUrl)) {
                    ParticleWalletConnect.connect(realUrl)
                }
            } else {
                view?.loadUrl(url!!)
            }
            return true
        }

        /**
         * Cancelling stops loading any page whose certificate check failed, instead of proceeding.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            handler?.cancel()
        }
    }

    /**
     * Reports true when either placeholder layout is visible, and also when reading the binding
     * throws.
     */
    private fun isShowingPlaceholder(): Boolean {
        return try {
            binding.homeLayout.visibility == View.VISIBLE || binding.errorLayout.visibility == View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * EventBus delivers this on the main thread; it refreshes only the title bar, while the page
     * itself is told the chain in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(chainChangeEvent: ChainChangeEvent) {
        updateChainInfo()
    }
    
    /**
     * Each call configures the shared WebView again: JavaScript and DOM storage on, remote
     * debugging off, and a DAppBrowser user-agent suffix appended.
     */
    private fun openUrl(url: String) {
        binding.browser.settings.javaScriptEnabled = true;
        binding.browser.settings.domStorageEnabled = true;
        WebView.setWebContentsDebuggingEnabled(false)
        val ua =
            binding.browser.settings.userAgentString + " Particle/DAppBrowser"
        binding.browser.settings.userAgentString = ua
        // At 100 percent the progress bar hides, the refresh spinner ends, and close visibility is
        // recomputed; lower values keep the bar visible.
        binding.browser.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                try {
                    binding.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        updateBackButtonVisibility()
                        binding.refreshLayout.finishRefresh()
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Exposes WebAppInterface to page JavaScript as window._particle_, with the fragment's
        // lifecycle scope, child fragment manager and activity.
        binding.browser.addJavascriptInterface(
            WebAppInterface(
                binding.browser,
                this.lifecycleScope,
                childFragmentManager,
                requireActivity()
            ), "_particle_"
        )

        // Reads the bundled wallet script fully as text; use closes the reader afterward.
        val walletScript = resources.openRawResource(R.raw.particle_wallet)
            .bufferedReader().use {
                it.readText()
            }
        // Missing project ids become empty strings inside the init script.
        val script = buildInitScript(
            ParticleNetwork.getChainInfo().id,
            ParticleNetwork.getProjectUUID().orEmpty(),
            ParticleNetwork.getProjectClientID().orEmpty(),
        )
        webViewClient = WebClient(walletScript, script, this@DAppBrowserFragment, url)
        binding.browser.webViewClient = webViewClient!!
        binding.browser.loadUrl(url)
        // Sets the title and favicon at once from the requested URL; WebClient callbacks update
        // them again as pages start and finish.
        updateTitleAndFavicon(url)
    }
}
