/*
 * Shows the stored wallets as a list of titled sections and lets the user add a wallet, rename one
 * or switch to one. initView reads the edit mode from the intent, wires the adapter callbacks and
 * starts the first load. getData rebuilds the whole list from the database after every change. A
 * wallet that a dialog posts to the shared view model's walletInfoLiveData is saved by the
 * observer, which then reloads the list.
 */
package com.zendetor.gui.ui.setting.manage_wallet

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import auth.core.adapter.AuthCoreAdapter
import com.alvalix.common.ConnectCallback
import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.LoginType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.model.SupportAuthType
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.ui.setting.manage_wallet.model.ManageWalletItem
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.walletconnect.AddWalletFragment
import com.walletconnect.ChangeWalletNameFragment2
import com.walletconnect.ManageWalletAdapter
import com.walletconnect.ManageWalletCallback
import com.walletconnect.ManageWalletItemType
import com.walletconnect.PnActivityManageWalletBinding
import com.walletconnect.SettingConfig
import com.walletconnect.WalletViewModel
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch
import particle.auth.adapter.ParticleConnectAdapter
import particle.auth.adapter.ParticleConnectConfig

class ManageWalletActivity : BaseActivity<PnActivityManageWalletBinding>(R.layout.pn_activity_manage_wallet) {
    private val viewModel by viewModels<WalletViewModel>()
    private val walletAdapter by lazy { ManageWalletAdapter(this) }
    /**
     * Set from the intent in initView. It decides which sections getData shows, and getData passes
     * it on to the adapter.
     */
    private var canEdit = true
    override fun initView() {
        // A launch without the extra allows editing.
        canEdit = intent.getBooleanExtra("canEdit", true)
        // Copies the mode into the companion field so code without a reference to this instance
        // can read it. A later launch overwrites it.
        ManageWalletActivity.canEdit = canEdit
        binding.recyclerView.adapter = walletAdapter
        walletAdapter.callback = object : ManageWalletCallback {
            override fun onAddWallet() {
                // first throws if no registered adapter has the Particle name, so that adapter
                // must be registered before the add action can run.
                val connectAdapter =
                    ParticleConnect.getAdapters().first { it.name == MobileWCWalletName.Particle.name }
                // Starts an email login that allows every supported auth type.
                connectAdapter.connect(
                    ParticleConnectConfig(
                        LoginType.EMAIL,
                        SupportAuthType.ALL.value
                    ), object : ConnectCallback {
                        override fun onConnected(account: Account) {
                            lifecycleScope.launch {
                                // Builds the record from the connected address and the current
                                // chain's name and id. The wallet name comes from the adapter
                                // name.
                                val wallet = WalletInfo.createWallet(
                                    account.publicAddress,
                                    ParticleNetwork.chainInfo.name,
                                    ParticleNetwork.chainInfo.id,
                                    1,
                                    WalletUtils.getWalletName(connectAdapter.name),
                                    connectAdapter.name
                                )
                                viewModel.fetchSmartAccount(account.publicAddress)
                                // Makes the new wallet the current chain wallet before getData
                                // runs, so the rebuilt list already reflects the switch.
                                WalletUtils.setWalletChain(wallet)
                                getData()
                            }
                            // Runs in the view model's scope, so this status pull is not cancelled
                            // when the activity's lifecycle scope is.
                            viewModel.viewModelScope.launch { SettingConfig.pullHasPaymentSecurityStatus() }
                        }

                        override fun onError(error: ConnectError) {
                            // A failed connect only shows the message. Nothing is stored and the
                            // list is not reloaded.
                            ToastyUtil.showError(error.message)
                        }
                    })

            }

            override fun onItemClick(walletItem: ManageWalletItem, position: Int) {
                // Throws for title and login rows, whose walletInfo is null. Posting the wallet
                // here is how the rename dialog gets the wallet it edits.
                viewModel.walletInfos.value = walletItem.walletInfo!!
                ChangeWalletNameFragment2().show(supportFragmentManager, ChangeWalletNameFragment2::class.java.name)
            }

            override fun onItemLongClick(walletItem: ManageWalletItem, position: Int) {
                lifecycleScope.launch {
                    // A long press switches to this wallet, then reloads so the list reflects the
                    // switch.
                    WalletUtils.setWalletChain(walletItem.walletInfo!!)
                    getData()
                }
            }

        }
        // getData suspends on database reads, so the first load runs in a coroutine.
        lifecycleScope.launch {
            getData()
        }
    }
    /**
     * Sections are appended in a fixed order: the auth title, Particle wallets or a login row,
     * AuthCore wallets, imported EVM wallets, imported Solana wallets, connected wallets and
     * Phantom wallets. Apart from the auth title, each section title is added only when its
     * section has wallets.
     */
    private suspend fun getData() {
        val particleAuthTitle = ParticleNetwork.context.getString(R.string.pn_particle_auth_wallet)
        val walletItems = mutableListOf<ManageWalletItem>()
        if (ParticleConnect.getAdapters().any { it is ParticleConnectAdapter || it is AuthCoreAdapter }) {
            walletItems += ManageWalletItem(
                ManageWalletItemType.TITLE,
                particleAuthTitle, null)
        }
        // With the Particle adapter and no stored Particle wallets, a login row is shown, unless
        // the AuthCore adapter is also registered and has stored wallets. Example: Particle
        // adapter only, empty database, gives the title followed by the login row.
        if(ParticleConnect.getAdapters().any{ it is ParticleConnectAdapter}){
            val pnWallets = DBService.walletInfoDao.getWalletByName(MobileWCWalletName.Particle.name)
            if(pnWallets.isNotEmpty()){
                pnWallets.forEach {
                    walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
                }
            } else if(ParticleConnect.getAdapters().any { it is AuthCoreAdapter }) {
                val authCoreWallets = DBService.walletInfoDao.getWalletByName(MobileWCWalletName.AuthCore.name)
                if(authCoreWallets.isEmpty()){
                    walletItems += ManageWalletItem(ManageWalletItemType.PN_LOGIN, particleAuthTitle, null)
                }
            } else {
                walletItems += ManageWalletItem(ManageWalletItemType.PN_LOGIN, particleAuthTitle, null)
            }
        }


        // AuthCore wallets come after any Particle wallets, under the same auth title.
        if(ParticleConnect.getAdapters().any{ it is AuthCoreAdapter }){
            val pnWallets = DBService.walletInfoDao.getWalletByName(MobileWCWalletName.AuthCore.name)
            pnWallets.forEach {
                walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
            }
        }

        // Imported EVM wallets are shown when editing or on an EVM chain.
        if(canEdit || ParticleNetwork.chainInfo.isEvmChain) {
            val ethWallets = DBService.walletInfoDao.getWalletByName(MobileWCWalletName.EVMConnect.name)
            if (ethWallets.isNotEmpty()){
                walletItems += ManageWalletItem(
                    ManageWalletItemType.TITLE,
                    getString(R.string.pn_import_eth_wallet), null)
                ethWallets.forEach {
                    walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
                }
            }
        }

        // Solana wallets need editing or a non-EVM chain, and are never shown in Biconomy mode.
        // Example: canEdit false on an EVM chain shows the EVM section and hides this one.
        if((canEdit || !ParticleNetwork.chainInfo.isEvmChain) && !ParticleNetwork.isBiconomyModeEnable()) {
            val solWallets = DBService.walletInfoDao.getWalletByName(MobileWCWalletName.SolanaConnect.name)
            if (solWallets.isNotEmpty()) {
                walletItems += ManageWalletItem(
                    ManageWalletItemType.TITLE,
                    getString(R.string.pn_import_sol_wallet),
                    null
                )
                solWallets.forEach {
                    walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
                }
            }
        }

        // Wallets from all these providers share one connect section.
        val connectWallets = DBService.walletInfoDao.getConnectWallet(
            listOf(
                MobileWCWalletName.MetaMask.name,
                MobileWCWalletName.Rainbow.name,
                MobileWCWalletName.Trust.name,
                MobileWCWalletName.ImToken.name,
                MobileWCWalletName.BitKeep.name,
                MobileWCWalletName.WalletConnect.name,
            )
        )
        if(connectWallets.isNotEmpty()) {
            // Outside edit mode on a non-EVM chain, these wallets are left out entirely.
            if (canEdit || ParticleNetwork.chainInfo.isEvmChain) {
                walletItems += ManageWalletItem(
                    ManageWalletItemType.TITLE,
                    getString(R.string.pn_connect_wallet),
                    null
                )
                connectWallets.forEach {
                    walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
                }
            }
        }
        if(!ParticleNetwork.isBiconomyModeEnable()){
            val phantomWallets = DBService.walletInfoDao.getConnectWallet(listOf(MobileWCWalletName.Phantom.name))
            if(phantomWallets.isNotEmpty()){
                // Phantom wallets need editing or a non-EVM chain.
                if(!ParticleNetwork.isBiconomyModeEnable() && (canEdit || !ParticleNetwork.chainInfo.isEvmChain)) {
                    // Add the title only if the connect wallet section above has not added it
                    if (connectWallets.isEmpty() || !canEdit) {
                        // Example: canEdit false on a non-EVM chain skips the section above, so
                        // this title is needed even when connectWallets is not empty.
                        walletItems += ManageWalletItem(
                            ManageWalletItemType.TITLE,
                            getString(R.string.pn_connect_wallet),
                            null
                        )
                    }
                    phantomWallets.forEach {
                        walletItems += ManageWalletItem(ManageWalletItemType.WALLET, walletInfo = it)
                    }
                }
            }
        }
        // The mode is set before the items, so rows bind with the current mode.
        walletAdapter.canEdit = canEdit
        walletAdapter.items = walletItems
        // The whole list is replaced on every load, so every row is refreshed.
        walletAdapter.notifyDataSetChanged()
        walletAdapter.notifyDataSetChanged()
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.addWallet.throttleClick {
            // Clears the shared wallet before the add dialog opens. The observer skips null, so
            // this write touches neither the database nor the list.
            viewModel.walletInfoLiveData.value = null
            AddWalletFragment().show(supportFragmentManager, AddWalletFragment::class.java.name)
        }
    }
    override fun setObserver() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // active. Each non-null wallet is written to the database before the list is rebuilt, so
        // the rebuilt list includes the change.
        viewModel.walletInfoLiveData.observe(this){ walletInfo ->
            walletInfo ?: return@observe
            lifecycleScope.launch {
                DBService.walletInfoDao.updateWallet(walletInfo)
                getData()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity, because it lives in the companion object.
         * Each initView overwrites it with the most recent launch's mode; each instance keeps its own.
         */
        var canEdit = true
    }
}
