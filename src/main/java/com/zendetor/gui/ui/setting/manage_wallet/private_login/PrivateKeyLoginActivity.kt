/*
 * Lets the user import an existing wallet by pasting a private key or mnemonic into one field and
 * a wallet name into another, then hands the created wallet record back to the caller. The chain
 * family comes from an intent extra, or else the global wallet setting, and is forced to EVM when
 * Biconomy mode is on. selectEvm or selectSol updates the header and ParticleConnect's chain, and
 * isEvm remembers which one was picked. When both chain families are allowed, tapping the header
 * opens a chain picker whose result flips isEvm. Import runs in lifecycleScope and ends with
 * setResult and finish.
 */
package com.zendetor.gui.ui.setting.manage_wallet.private_login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alvalix.common.ILocalAdapter
import com.alvalix.common.model.WalletImportedException
import com.solvetra.adapter.EVMConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SupportChainType
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.ixririo.adapter.SolanaConnectAdapter
import com.walletconnect.ToolbarSearchBinding
import com.walletconnect.throttleClick
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

@Keep
class PrivateKeyLoginActivity() : BaseActivity<ToolbarSearchBinding>(R.layout.pn_activity_private_key_login) {
    @Keep
    companion object {

        /**
         * Without an extra, initView falls back to ParticleWallet.supportChainType.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, PrivateKeyLoginActivity::class.java)
        }

        /**
         * Stored as a Serializable under "supportChainType", the key initView reads back.
         */
        fun newIntent(activity: Activity, supportChainType: SupportChainType): Intent {
            val intent = Intent(activity, PrivateKeyLoginActivity::class.java)
            intent.putExtra("supportChainType", supportChainType)
            return intent
        }

        /** The toolbar's back click, as ClickDispatcher3 (kind 3) calls it. */
        @JvmStatic
        fun onBackClick(activity: PrivateKeyLoginActivity, view: View) = activity.finish()
    }


    /**
     * Assigned in setObserver; launching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    var supportChainType: SupportChainType? = null

    /**
     * Picks the default name onResume fills in and the index sent to the chain picker, where 1
     * means EVM and 0 means Solana.
     */
    var isEvm = true


    private fun selectEvm() {
        binding.icon.load(ChainInfo.Ethereum.icon)
        binding.titleText.text = getString(R.string.pn_eth_wallet)
        ParticleConnect.setChain(ChainInfo.Ethereum)
    }

    private fun selectSol() {
        binding.icon.load(ChainInfo.Solana.icon)
        binding.titleText.text = getString(R.string.pn_solana_wallet)
        ParticleConnect.setChain(ChainInfo.Solana)
    }

    /**
     * The smart account is only requested in Biconomy mode, and its result is not kept.
     */
    suspend fun syncSmartAddress(eoaAddress: String) {
        if (ParticleNetwork.isBiconomyModeEnable()) {
            ParticleNetwork.getBiconomyService().getSmartAccount(eoaAddress)
        }
    }

    /**
     * The adapter follows ParticleNetwork.isEvmChain(), not isEvm. first throws
     * NoSuchElementException if no matching adapter is registered, and importWallet's generic
     * catch turns that into the standard error toast.
     */
    fun getAdapter(): ILocalAdapter {
        val adapter = if (ParticleNetwork.isEvmChain()) {
            ParticleConnect.getAdapters().first { it is EVMConnectAdapter }
        } else {
            ParticleConnect.getAdapters().first { it is SolanaConnectAdapter }
        }
        return adapter as ILocalAdapter
    }

    private fun hideArrow() {
        binding.clearButton.visibility = View.INVISIBLE
    }


    /**
     * The secret arrives already trimmed from the action button handler.
     */
    private fun importWallet(value: String) {
        try {
            lifecycleScope.launch {
                try {
                    val adapter = getAdapter()
                    // A value containing spaces is treated as a mnemonic phrase
                    val account = if (value.contains(" ")) {
                        adapter.importWalletFromMnemonic(mnemonic = value)
                    } else {
                        adapter.importWalletFromPrivateKey(privateKey = value)
                    }

                    // A null account shows the generic error and leaves the screen open so the
                    // user can retry.
                    if (account == null) {
                        ToastyUtil.showError(getString(R.string.pn_import_wallet_error_tips))
                        return@launch
                    }

                    val address = account.publicAddress
                    val walletName = if (ParticleNetwork.isEvmChain()) MobileWCWalletName.EVMConnect.name else MobileWCWalletName.SolanaConnect.name
                    // The duplicate check pairs the address with the adapter's wallet name, so the
                    // same address can still be stored under the other wallet name.
                    if (DBService.walletInfoDao.isAddressExist(address,walletName)) {
                        ToastyUtil.showError(getString(R.string.pn_address_exist))
                        return@launch
                    }
                    val walletInfo = if (ParticleNetwork.isEvmChain()) {
                        // The index is fixed at 1, and the last argument is the wallet-name
                        // field's text rather than the secret.
                        val index = 1;
                        WalletInfo.Companion.createETHImportWallet(
                            address,
                            ChainInfo.Ethereum.name,
                            ChainInfo.Ethereum.id,
                            index,
                            binding.primaryInput.text.toString()
                        )
                    } else {
                        val index = 1;
                        // Same fixed index and name source as the EVM branch, but with Solana
                        // chain data.
                        WalletInfo.Companion.createSOLImportWallet(
                            address,
                            ChainInfo.Solana.name,
                            ChainInfo.Solana.id,
                            index,
                            binding.primaryInput.text.toString()
                        )
                    }
                    WalletUtils.setWalletChain(walletInfo)

                    syncSmartAddress(address)

                    // The result must be set before finish so the caller receives RESULT_OK with
                    // the record under "PRIVATE_KEY_LOGIN_CHAIN_WALLET".
                    Intent().apply {
                        this.putExtra("PRIVATE_KEY_LOGIN_CHAIN_WALLET", walletInfo)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                } catch (e: WalletImportedException) {
                    e.printStackTrace()
                    val chain = e.message ?: getString(R.string.pn_import_wallet_error_tips)
                    ToastyUtil.showError(chain)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastyUtil.showError(getString(R.string.pn_import_wallet_error_tips))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showError(e.message ?: e.toString())
        }

    }


    override fun initView() {
        super.initView()

        (intent.getSerializableExtra("supportChainType") as SupportChainType?)?.let {
            supportChainType = it
        }

        // EVM or SOL locks the screen to that chain by hiding the clear button and disabling the
        // header. Any other value, such as EVMSOL, defaults to EVM but keeps the header clickable
        // for the picker.
        if (supportChainType != null) {
            when (supportChainType) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.container.isEnabled = false
                }

                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.container.isEnabled = false
                }

                else -> {
                    selectEvm()
                    isEvm = true
                }
            }
        } else {
            // Same locking rules, driven by the global setting instead of the extra.
            when (ParticleWallet.supportChainType) {
                SupportChainType.EVM -> {
                    selectEvm()
                    hideArrow()
                    isEvm = true
                    binding.container.isEnabled = false
                }

                SupportChainType.SOL -> {
                    selectSol()
                    hideArrow()
                    isEvm = false
                    binding.container.isEnabled = false
                }

                else -> {
                    selectEvm()
                    isEvm = true
                }
            }
        }
        // Runs last, so Biconomy mode overrides whatever the branches above chose and locks the
        // screen to EVM.
        if (ParticleNetwork.isBiconomyModeEnable()) {
            isEvm = true
            hideArrow()
            binding.container.isEnabled = false
            selectEvm()
            isEvm = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Refills the name field on every resume, including after the chain picker returns, so a
        // name the user typed is replaced by the default for the current chain.
        lifecycleScope.launch {
            val wcWalletName =
                if (isEvm) MobileWCWalletName.EVMConnect else MobileWCWalletName.SolanaConnect
            binding.primaryInput.setText(WalletUtils.getWalletName(wcWalletName.name))
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.container.throttleClick {
            // Only the combined setting opens the picker; with a single chain family, taps on the
            // header do nothing.
            if (ParticleWallet.supportChainType == SupportChainType.EVMSOL) {
                val intent = PrivateKeyLoginSelectChainActivity.newIntent(
                    this, if (isEvm) 1 else 0
                )
                launcherResult.launch(intent);
            }
        }
        binding.actionButton.throttleClick {
            // Surrounding whitespace is stripped before import, so "  key  " is submitted as
            // "key".
            val value =
                binding.secondaryInput.text.trim().let { if (it.isNotEmpty()) it.toString() else "" }
            // The button is normally disabled when this is empty, but the check still guards
            // against a blank value.
            if (value.isNotEmpty()) {
                importWallet(value = value)
            } else {
                val str = getString(R.string.pn_import_wallet_error_tips)
                ToastyUtil.showError(str)
            }
        }
        binding.primaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                initLoginBtnStatus()
            }
        })
        binding.secondaryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                initLoginBtnStatus()
            }
        })
        // Sets the initial button state before any text change has fired.
        initLoginBtnStatus()
    }


    /**
     * Both fields must contain non-whitespace text. For example, a name of "   " keeps the button
     * disabled.
     */
    private fun initLoginBtnStatus() {
        binding.actionButton.isEnabled =
            binding.primaryInput.text.trim().isNotEmpty() && binding.secondaryInput.text.trim()
                .isNotEmpty()
    }

    override fun setObserver() {
        super.setObserver()
        launcherResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                // The !! throws if an OK result carries no data. A missing extra defaults to
                // false, which selects Solana.
                isEvm = it.data!!.getBooleanExtra("PRIVATE_KEY_LOGIN_CHAIN_ISEVM", false)
                if (isEvm) {
                    selectEvm()
                } else {
                    selectSol()
                }
            }
        }
    }
}
