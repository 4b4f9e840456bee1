/*
 * Keeps a process-wide registry that maps each RouterPath to the Activity class it opens, along
 * with an ordered list of interceptors. It hands out RouterNavigation builders, which read both
 * when they navigate. The initializer installs the login interceptor and six routes before any
 * caller can use the object, so every build() already sees them. The navigator* helpers open the
 * DApp browser, the swap screen, the wallet screen and the login sheet directly, without the
 * registry or the interceptors.
 */
package com.zendetor.gui.router

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.navigatorDAppBrowser
import com.zendetor.gui.ui.login.LoginOptFragment
import com.zendetor.gui.ui.login.LoginTypeCallBack
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity

@Keep
object PNRouter {
    /**
     * Each path maps to exactly one class; register rejects a second entry instead of overwriting
     * the first.
     */
    private val dict: MutableMap<RouterPath, Class<*>> = mutableMapOf()
    private val interceptors: MutableList<Interceptor> = mutableListOf()

    private var launcherResult: ActivityResultLauncher<Intent>? = null

    init {
        addInterceptor(LoginInterceptor())
        register(RouterPath.Wallet, WalletMainActivity::class.java)
        register(RouterPath.TokenSend, WalletSendActivity::class.java)
        register(RouterPath.TokenReceive, WalletReceiverActivity::class.java)
        register(RouterPath.TokenTransactionRecords, WalletTokenDetailActivity::class.java)
        register(RouterPath.NftDetails, WalletNftDetailActivity::class.java)
        register(RouterPath.AddressBook, AddressBookActivity::class.java)
    }

    /**
     * A repeated path throws IllegalArgumentException, so a duplicate here would fail while the
     * object initializes.
     */
    private fun register(path: RouterPath, c: Class<*>) {
        require(!dict.containsKey(path)) { "router path can not repeated registration" }
        dict[path] = c
    }

    /**
     * RouterNavigation.push uses this to resolve its target, so an unregistered path throws
     * IllegalArgumentException before any intent is started.
     */
    internal fun getRouterClass(path: RouterPath): Class<*> {
        require(dict.containsKey(path)) { "router path not registered" }
        return dict[path]!!
    }

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
        // Re-sorts after every add so that higher priority comes first. Adding one with priority
        // 500 after the 1000 login interceptor gives [1000, 500], while one with 2000 would go to
        // the front. A single entry needs no sort.
        if (interceptors.size > 1) {
            interceptors.sortWith { o1, o2 ->
                o2.priority() compareTo o1.priority()
            }
        }
    }

    /**
     * Returns the backing list itself, typed as List, so interceptors added later are seen by
     * every navigation that runs afterwards.
     */
    internal val routerInterceptors: List<Interceptor>
        get() = interceptors

    /**
     * Only creates a builder; nothing is checked or resolved until navigation() is called.
     */
    @JvmStatic
    fun build(path: RouterPath): RouterNavigation = RouterNavigation(path)

    /**
     * The params Parcelable is put into the bundle under the key path.toString().
     */
    @JvmStatic
    fun build(path: RouterPath, params: Parcelable): RouterNavigation = RouterNavigation(path, params)

    fun navigatorDappBrowser(url: String = "") {
        ParticleNetwork.run {
            navigatorDAppBrowser(
                url,
            )
        }
    }

    fun navigatorSwap(config: SwapConfig? = null) {
        ParticleNetwork.let { network ->
            val context = network.context
            val intent = SwapActivity.createIntent(network.context, config)
            // The start uses ParticleNetwork.context rather than an Activity, so NEW_TASK is
            // added, as Android requires for non-Activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 启动 PN 钱包
     * isNoWalletReturnToLogin 默认是 false
     */
    fun navigatorWallet(isNoWalletReturnToLogin: Boolean = false) {
        ParticleNetwork.let { network ->
            val context = network.context
            val intent = WalletMainActivity.newIntent(network.context)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passed as a boolean extra under this literal key. Like navigatorSwap, this helper
            // bypasses the interceptors.
            intent.putExtra("isNoWalletReturnToLogin", isNoWalletReturnToLogin)
            context.startActivity(intent)
        }
    }

    /**
     * 显示登录页
     * @param callback [LoginTypeCallBack]
     */
    fun navigatorLoginList(
        supportFragmentManager: FragmentManager,
        callback: LoginTypeCallBack,
    ) {
        // show returns the fragment, and the callback is attached to it only after it has been
        // shown.
        LoginOptFragment
            .show(
                supportFragmentManager,
            ).setCallBack(callback)
    }
}
