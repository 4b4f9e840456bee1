package com.zendetor.network

import android.app.Application
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.walletconnect.BiconomyService
import auth.core.adapter.AuthCoreAdapter
import com.ixririo.adapter.SolanaConnectAdapter
import com.solvetra.adapter.EVMConnectAdapter
import com.vellenor.adapter.PhantomConnectAdapter
import com.wallet.connect.adapter.MetaMaskConnectAdapter
import com.wallet.connect.adapter.ParticleWalletConnectAdapter
import com.wallet.connect.adapter.RainbowConnectAdapter
import com.wallet.connect.adapter.WalletConnectAdapter
import com.zendetor.api.service.DBService
import com.zendetor.base.Env
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.DAppMetadata
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.SupportAuthType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.network.ParticleNetworkAuth.fastLogout
import com.zendetor.network.ParticleNetworkAuth.isLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.particle.chains.ChainInfo
import particle.auth.adapter.ParticleConnectAdapter
import particle.auth.adapter.ParticleConnectConfig

/**
 * The host app's entry to the wallet SDK. initWithLogin starts the SDK on first use and signs the
 * app user in to the MPC wallet (the auth pages create the wallet when the account has none);
 * logout clears the wallet state when the app user logs out.
 */
object WalletSDK {

    /**
     * The preference the wallet screens read the selected wallet from (WalletUtils.KEY_WALLET_SELECTED).
     */
    private const val KEY_WALLET_SELECTED = "wallet_selected"

    /** The WalletConnect project id the relay address carries (this build has none of its own). */
    private const val WALLET_CONNECT_PROJECT_ID = "avive"

    private var initialized = false

    private fun init() {
        if (initialized) return
        initialized = true
        val app: Application = Utils.getApp()
        // The MPC wallet, the AuthCore wallet (a host app connects it with its JWT), and the imported (EVM, Solana), Phantom and WalletConnect wallets the manage-wallet screens add.
        // With the app's DApp metadata, ParticleConnect.init also starts WalletConnect (its relay
        // client, the wallet's and the DApp side's delegates).
        val dAppData = DAppMetadata(WALLET_CONNECT_PROJECT_ID, AppUtils.getAppName(), "", "https://${app.packageName}", AppUtils.getAppName())
        ParticleConnect.init(app, Env.PRODUCTION, ChainInfo.Ethereum, dAppData) {
            listOf(ParticleConnectAdapter(), AuthCoreAdapter(), EVMConnectAdapter(), SolanaConnectAdapter(), PhantomConnectAdapter(),
                MetaMaskConnectAdapter(), RainbowConnectAdapter(), ParticleWalletConnectAdapter(), WalletConnectAdapter())
        }
        ParticleNetwork.setBiconomyService(BiconomyService)
        // The wallet screens' part of the SDK (it reads back a wallet selected before).
        ParticleWallet.init(app)
    }

    /**
     * type ("mpc" or "aa") and create (the app reports the wallet may be created) describe the
     * app's wallet status; both sign in the same way. onSuccess runs on the main thread once a
     * wallet is selected; onError gets the failure's message.
     */
    fun initWithLogin(type: String, create: Boolean, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        init()
        if (!SPUtils.getInstance().getString(KEY_WALLET_SELECTED).isNullOrEmpty()) {
            onSuccess()
            return
        }
        val adapter = ParticleConnect.getAdapters().first { it is ParticleConnectAdapter }
        adapter.connect(
            ParticleConnectConfig(LoginType.EMAIL, SupportAuthType.ALL.value),
            object : ConnectCallback {
                override fun onConnected(account: Account) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The SDK's own selection: the wallet screens' current wallet and chain, the
                        // stored wallet marked selected and mirrored as JSON in the preference they read.
                        ParticleWallet.setWallet(account.publicAddress, adapter)
                        onSuccess()
                    }
                }

                override fun onError(error: ConnectError) {
                    onError(error.message)
                }
            })
    }

    /**
     * Ends the auth session and removes every stored wallet, the SDK's key-values and the wallet
     * selection, so the next user starts without a wallet.
     */
    fun logout() {
        init()
        if (ParticleNetwork.isLogin()) {
            ParticleNetwork.fastLogout(object : WebServiceCallback<WebOutput> {
                override fun success(output: WebOutput) {}

                override fun failure(errMsg: ErrorInfo) {}
            })
        }
        runBlocking(Dispatchers.IO) {
            DBService.walletInfoDao.getAllWallets().forEach {
                DBService.walletInfoDao.deleteWallet(it.address, it.walletName)
            }
            DBService.kvDao.cleanAll()
        }
        SPUtils.getInstance().put(KEY_WALLET_SELECTED, "", false)
    }
}
