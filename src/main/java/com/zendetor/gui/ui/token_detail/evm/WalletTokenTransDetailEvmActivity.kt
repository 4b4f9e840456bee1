/*
 * Shows one EVM transaction that arrives as a TransInfoEvm in the launching intent, formats its
 * amount, nonce, addresses, network fee and total, and lets the user re-submit it as a speed-up or
 * a cancel. initView stores the transaction in transInfo, which every later step reads.
 * speedUpOrCancelTrans builds an EvmGasParams from the old transaction's fees and stores it in
 * viewModel.gasParams before opening GasFeeSettingDialog. Each value on
 * viewModel.gasParamsLiveData goes to onGasParamsChanged, which builds an EIP-1559 or legacy
 * transaction with the same nonce. executeSpeedUp then signs and sends it through the connected
 * wallet adapter and closes the screen when a hash comes back.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.content.Context
import com.zendetor.gui.ParticleWallet.getWalletAddress
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.alvalix.common.TransactionCallback
import com.alvalix.common.model.ConnectError
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isTron
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import com.walletconnect.EvmAmountFormat
import com.walletconnect.EvmGasLogic
import com.walletconnect.EvmSendViewModel
import com.walletconnect.EvmTransFormat
import com.walletconnect.GasFeeSettingDialog
import com.walletconnect.PnActivityWalletTokenTransDetailEvmBinding
import com.walletconnect.UrlUtils
import com.walletconnect.getChainNameVersion
import com.walletconnect.throttleClick
import com.zendetor.base.utils.prefixedHexToBigInteger
import java.math.BigInteger
import kotlinx.coroutines.launch

class WalletTokenTransDetailEvmActivity :
    BaseActivity<PnActivityWalletTokenTransDetailEvmBinding>(R.layout.pn_activity_wallet_token_trans_detail_evm) {
    companion object {
        /**
         * Puts the transaction under the extra "key", and initView reads it back from that same
         * key and casts it to TransInfoEvm, so both sides must keep that key and type.
         */
        fun createIntent(context: Context, transInfo: TransInfoEvm): Intent {
            return Intent(context, WalletTokenTransDetailEvmActivity::class.java)
                .putExtra("key", transInfo)
        }
    }

    /**
     * Scoped to this activity, and it holds both the gas parameters written by
     * speedUpOrCancelTrans and the LiveData watched in setObserver.
     */
    private val viewModel: EvmSendViewModel by viewModels()

    /**
     * Assigned only in initView, so anything that reads it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transInfo: TransInfoEvm

    override fun initView() {
        transInfo = intent.getParcelableExtra<Parcelable>("key") as TransInfoEvm

        binding.setTransInfo(transInfo)

        // The amount is scaled by the current chain's native-currency decimals, while the fee
        // lines in updateFees use a fixed 18.
        EvmTransFormat.setTransAmount(
            binding.tvAmount,
            transInfo,
            ParticleNetwork.getChainInfo().nativeCurrency.decimals
        )

        // Runs after transInfo is assigned, because updateFees reads its fee, gas and value
        // fields.
        updateFees()
        LogUtils.d(transInfo)
        // The nonce is stored as a prefixed hex string and shown in decimal, for example "0x1a"
        // becomes "#26". An empty nonce clears the field, and a null nonce leaves the layout text
        // as it is.
        val nonce = transInfo.nonce
        if (nonce != null) {
            if (nonce.isEmpty()) {
                binding.tvNonce.text = ""
            } else {
                val nonceString = nonce.prefixedHexToBigInteger().toString()
                binding.tvNonce.text = "#$nonceString"
            }
        }
        // Both addresses are asserted non-null, so a record without from or to crashes this
        // screen.
        binding.tvFrom.text = transInfo.from!!.toTronBase58()
        binding.tvTo.text = transInfo.to!!.toTronBase58()
    }

    /**
     * Fills tvNetworkFee and tvTotal by one of four paths, picked by whether the record already
     * carries fees and whether the chain is Tron. Non-Tron paths return early, and only the Tron
     * paths reach the final assignment of amountReceived to tvTotal.
     */
    fun updateFees() {
        val network = ParticleNetwork
        // Unit suffix put after every amount, for example " " plus the chain name and version.
        val suff = " " + network.getChainNameVersion()
        val amountReceived: String
        // A record with a stored fee is formatted from that fee. Otherwise the fee is estimated
        // from the gas limit times a per-gas price.
        if (!transInfo.fees.isNullOrEmpty()) {
            if (!network.getChainInfo().isTron()) {
                // Fee and total are read as 18-decimal amounts shown to at most 9 decimals. The
                // total adds fee and value as BigInteger, then turns the sum back into a hex
                // string with toHexStr before formatting.
                binding.tvNetworkFee.text = EvmAmountFormat.formatDecimal(18, 9, transInfo.fees.toString()) + suff
                val totalFee: BigInteger =
                    transInfo.fees!!.prefixedHexToBigInteger() + transInfo.value!!.prefixedHexToBigInteger()
                val totalFeeText = EvmAmountFormat.formatDecimal(18, 9, totalFee.toString().toHexStr().toString())
                binding.tvTotal.text = totalFeeText + suff
                return
            }

            // On Tron, tvTotal shows only the transferred value in native decimals, and the stored
            // fee goes to tvNetworkFee alone.
            amountReceived = transInfo.value?.let {
                EvmAmountFormat.formatDecimal(network.getChainInfo().nativeCurrency.decimals, 9, it)
            } + suff
            binding.tvNetworkFee.text = EvmAmountFormat.formatDecimal(18, 9, transInfo.fees.toString()) + suff
        } else {
            if (!network.getChainInfo().isTron()) {
                try {
                    // EIP-1559 records estimate the fee from maxPriorityFeePerGas, legacy records
                    // from gasPrice.
                    if (network.getChainInfo().isEIP1559Supported()) {
                        // Example: gasLimit 0x5208 (21000) times maxPriorityFeePerGas 0x3b9aca00
                        // (1,000,000,000 wei) gives 21,000,000,000,000 wei, and value is added to
                        // that for the total.
                        val networkFeeNormal: BigInteger =
                            transInfo.gasLimit!!.prefixedHexToBigInteger() * transInfo.maxPriorityFeePerGas!!.prefixedHexToBigInteger()
                        binding.tvNetworkFee.text = EvmAmountFormat.formatAmount(networkFeeNormal.toString().toHexStr()!!) + suff
                        val totalFee: BigInteger =
                            networkFeeNormal + transInfo.value!!.prefixedHexToBigInteger()
                        val totalFeeText =
                            EvmAmountFormat.formatDecimal(18, 9, totalFee.toString().toHexStr().toString())
                        binding.tvTotal.text = totalFeeText + suff
                    } else {
                        // Any parse or null failure here gives a fee of zero instead of dropping
                        // the whole display, so the total then equals value alone.
                        val networkFeeNormal: BigInteger = try {
                            transInfo.gasLimit!!.prefixedHexToBigInteger() * transInfo.gasPrice!!.prefixedHexToBigInteger()
                        } catch (e: Exception) {
                            BigInteger.valueOf(0)
                        }
                        binding.tvNetworkFee.text = EvmAmountFormat.formatAmount(networkFeeNormal.toString().toHexStr()!!) + suff
                        val totalFee: BigInteger =
                            networkFeeNormal + transInfo.value!!.prefixedHexToBigInteger()
                        val totalFeeText =
                            EvmAmountFormat.formatDecimal(18, 9, totalFee.toString().toHexStr().toString())
                        binding.tvTotal.text = totalFeeText + suff
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Tron without stored fees shows only the value as the total and leaves tvNetworkFee
            // untouched.
            amountReceived = transInfo.value?.let {
                EvmAmountFormat.formatDecimal(network.getChainInfo().nativeCurrency.decimals, 9, it)
            } + " " + network.getChainNameVersion()
        }

        binding.tvTotal.text = amountReceived
    }

    override fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rlQuery.throttleClick {
            // The hash is lowercased before it is put into the explorer URL for a transaction
            // query.
            BrowserUtils.loadURI(
                this,
                Uri.parse(
                    UrlUtils.getEvmExplorerUrl(
                        QueryEvmType.Tx,
                        transInfo.hash.lowercase()
                    )
                )
            )
        }

        binding.btCancel.throttleClick {
            // Both actions run in lifecycleScope, so the coroutine is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                EvmSetListenersCoroutine3(this@WalletTokenTransDetailEvmActivity)
            }
        }

        binding.btSpeedUp.throttleClick {
            lifecycleScope.launch {
                EvmSetListenersCoroutine4(this@WalletTokenTransDetailEvmActivity)
            }
        }
    }

    /**
     * Puts the button pair into a loading state, builds the gas settings to start the dialog from,
     * and opens GasFeeSettingDialog. Both the dialog's dismissal and any exception restore the
     * buttons, so a failed attempt does not leave them locked.
     */
    suspend fun speedUpOrCancelTrans(isSpeedUp: Boolean) {
        try {
            // The button that was tapped hides its label by squeezing it to zero width and shows
            // its spinner, while the other button stops taking clicks.
            if (isSpeedUp) {
                binding.skLoadingSpeedUp.visibility = View.VISIBLE
                binding.btCancel.isClickable = false
                binding.btSpeedUp.textScaleX = 0f
            } else {
                binding.skLoadingCancel.visibility = View.VISIBLE
                binding.btSpeedUp.isClickable = false
                binding.btCancel.textScaleX = 0f
            }

            val transGasLimit: Int? = transInfo.gasLimit?.let { it.prefixedHexToBigInteger().toInt() }

            val rateBig: Double = viewModel.getRate()

            val networkGasInfo: EvmGasInfo
            // Throws if no suggestion comes back, and the catch below then restores the buttons.
            val suggestedGasResult: EvmGasResult = EvmGasLogic.getSuggestedGasFees()!!

            // On EIP-1559 chains, each fee that the old transaction lacks falls back to the
            // suggested low tier. A fee it has is passed through gweiWithMarkup.
            if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
                val transMaxFeePerGas = transInfo.maxFeePerGas
                val maxFeePerGas = if (transMaxFeePerGas != null) {
                    EvmAmountFormat.gweiWithMarkup(transMaxFeePerGas)
                } else {
                    suggestedGasResult.low.maxFeePerGas
                }
                val transMaxPriorityFeePerGas = transInfo.maxPriorityFeePerGas
                val maxPriorityFeePerGas = if (transMaxPriorityFeePerGas != null) {
                    EvmAmountFormat.gweiWithMarkup(transMaxPriorityFeePerGas)
                } else {
                    suggestedGasResult.low.maxPriorityFeePerGas
                }
                // A missing or zero gas limit defaults to 21000.
                networkGasInfo = EvmGasInfo(
                    maxFeePerGas,
                    maxPriorityFeePerGas,
                    0,
                    0,
                    if (transGasLimit == null || transGasLimit == 0) 21000 else transGasLimit,
                    "0"
                )
            } else {
                // Legacy chains have a single gas price, so the marked-up gasPrice fills both fee
                // slots, and gasPrice must be non-null.
                val gasPrice = EvmAmountFormat.gweiWithMarkup(transInfo.gasPrice!!)
                val priorityGasPrice = EvmAmountFormat.gweiWithMarkup(transInfo.gasPrice!!)
                networkGasInfo = EvmGasInfo(
                    gasPrice,
                    priorityGasPrice,
                    0,
                    0,
                    if (transGasLimit == null || transGasLimit == 0) 21000 else transGasLimit,
                    "0"
                )
            }

            // Parsed again with the same 21000 default so the dialog gets the plain limit apart
            // from networkGasInfo.
            val parsedGasLimit: Int? = transInfo.gasLimit?.let { it.prefixedHexToBigInteger().toInt() }
            val gasLimit: Int =
                if (parsedGasLimit == null || parsedGasLimit == 0) 21000 else parsedGasLimit
            // Edit mode 1 speeds the transaction up, 2 cancels it
            val updateGasParams: EvmGasParams = EvmGasParams(
                suggestedGasResult,
                gasLimit,
                rateBig,
                if (isSpeedUp) GasFeeMode.customize else GasFeeMode.standard,
                networkGasInfo,
                if (isSpeedUp) 1 else 2
            )
            // Written before the dialog is shown, so the dialog can read these values from the
            // shared view model.
            this.viewModel.gasParams = updateGasParams

            val dialog = GasFeeSettingDialog()
            // Dismissal restores the buttons whether or not a transaction is sent.
            dialog.onDismissListener = DialogInterface.OnDismissListener { resetButtonState(this, it) }
            dialog.show(supportFragmentManager, "")
        } catch (exp: Exception) {
            exp.printStackTrace()
            binding.skLoadingCancel.setVisibility(View.GONE)
            binding.skLoadingSpeedUp.setVisibility(View.GONE)
            binding.btSpeedUp.setClickable(true)
            binding.btCancel.setClickable(true)
            binding.btSpeedUp.textScaleX = 1f
            binding.btCancel.textScaleX = 1f
        }
    }

    /**
     * Resets both spinners, both click states and both label scales to their idle values, so it
     * works for either action.
     */
    private fun resetButtonState(activity: WalletTokenTransDetailEvmActivity, dialog: DialogInterface) {
        activity.binding.skLoadingCancel.setVisibility(View.GONE)
        activity.binding.skLoadingSpeedUp.setVisibility(View.GONE)
        activity.binding.btSpeedUp.setClickable(true)
        activity.binding.btCancel.setClickable(true)
        activity.binding.btSpeedUp.textScaleX = 1f
        activity.binding.btCancel.textScaleX = 1f
    }

    /**
     * Turns a gas-parameter update into a replacement transaction. Edit mode 1 resends the
     * original recipient, value and data with new fees, edit mode 2 sends zero value to the
     * wallet's own address. Any other edit mode is ignored.
     */
    private fun onGasParamsChanged(
        activity: WalletTokenTransDetailEvmActivity,
        gasParams: EvmGasParams
    ) {
        if (gasParams.editMode == 1) {
            val gasFeeMode: GasFeeMode = gasParams.mode
            val transInfo: TransInfoEvm = activity.transInfo
            val gasInfo: EvmGasInfo = gasParams.evmGasInfo!!
            val network = ParticleNetwork
            // Chain id, gas limit and fees are all turned into hex strings, and the fees are
            // converted from gwei by gweiToHexStr.
            val transaction: EVMTransaction = if (network.getChainInfo().isEIP1559Supported()) {
                val chainId = network.chainId.toString().toHexStr()
                val walletAddress = ParticleNetwork.getWalletAddress()
                val tx = transInfo.to
                val value = transInfo.value
                // Missing call data is sent as "0x".
                val data = transInfo.data ?: "0x"
                // Reuses the original nonce, so the new transaction takes the same slot in the
                // sender's nonce sequence as the one it replaces.
                val nonce = transInfo.nonce
                val gasLimit = gasInfo.gasLimit.toString().toHexStr()
                val maxPriorityFeePerGas = gasInfo.maxPriorityFeePerGas.gweiToHexStr()
                val maxFeePerGas = gasInfo.maxFeePerGas.gweiToHexStr()
                val versionString = TxAction.speedup.toString()
                // Maps the dialog's fee mode to a gas level: slow to low, standard to medium,
                // fastest to high, and any other mode, customize included, to custom.
                val modeString = when (gasFeeMode) {
                    GasFeeMode.slow -> "low"
                    GasFeeMode.standard -> "medium"
                    GasFeeMode.fastest -> "high"
                    else -> "custom"
                }
                // "0x2" is the EIP-2718 type number for an EIP-1559 transaction.
                EIP1559TransactionData(
                    chainId,
                    walletAddress,
                    tx,
                    value,
                    data,
                    nonce,
                    gasLimit,
                    "0x2",
                    maxPriorityFeePerGas,
                    maxFeePerGas,
                    versionString,
                    modeString
                )
            } else {
                val chainId = network.chainId.toString().toHexStr()
                val walletAddress = ParticleNetwork.getWalletAddress()
                val tx = transInfo.to
                val value = transInfo.value
                val data = transInfo.data ?: "0x"
                val nonce = transInfo.nonce
                // The legacy gas price is taken from maxFeePerGas, the slot where
                // speedUpOrCancelTrans put the marked-up gasPrice.
                val gasPrice = gasInfo.maxFeePerGas.gweiToHexStr()
                val gasLimit = gasInfo.gasLimit.toString().toHexStr()
                val versionString = TxAction.speedup.toString()
                val modeString = when (gasFeeMode) {
                    GasFeeMode.slow -> "low"
                    GasFeeMode.standard -> "medium"
                    GasFeeMode.fastest -> "high"
                    else -> "custom"
                }
                LegacyTransactionData(
                    chainId,
                    walletAddress,
                    tx,
                    value,
                    data,
                    nonce,
                    gasPrice,
                    gasLimit,
                    action = versionString,
                    gasLevel = modeString
                )
            }
            executeSpeedUp(activity, gasParams.editMode, transaction)
        } else if (gasParams.editMode == 2) {
            val mode: GasFeeMode = gasParams.mode
            val transInfo: TransInfoEvm = activity.transInfo
            val native: EvmGasInfo = gasParams.evmGasInfo!!
            val priPre = native.maxPriorityFeePerGas
            val feePre = native.maxFeePerGas
            val priPreWei = priPre.gweiToHexStr()
            val feePreWei = feePre.gweiToHexStr()
            val network = ParticleNetwork
            // Cancel sends "0x0" with empty data from the wallet address to itself, keeping the
            // original nonce and the new fees.
            val transaction: EVMTransaction = if (network.getChainInfo().isEIP1559Supported()) {
                val chainId = network.chainId.toString().toHexStr()
                val account = ParticleNetwork.getWalletAddress()
                val selfAddress = ParticleNetwork.getWalletAddress()
                val data = "0x"
                val nonce = transInfo.nonce
                val gasLimit = native.gasLimit.toString().toHexStr()
                val action = TxAction.cancel.toString()
                val modeString = when (mode) {
                    GasFeeMode.slow -> "low"
                    GasFeeMode.standard -> "medium"
                    GasFeeMode.fastest -> "high"
                    else -> "custom"
                }
                EIP1559TransactionData(
                    chainId,
                    account,
                    selfAddress,
                    "0x0",
                    data,
                    nonce,
                    gasLimit,
                    "0x2",
                    priPreWei,
                    feePreWei,
                    action,
                    modeString
                )
            } else {
                val chainId = network.chainId.toString().toHexStr()
                val account = ParticleNetwork.getWalletAddress()
                val selfAddress = ParticleNetwork.getWalletAddress()
                val data = "0x"
                val nonce = transInfo.nonce
                val gasLimit = native.gasLimit.toString().toHexStr()
                val action = TxAction.cancel.toString()
                val modeString = when (mode) {
                    GasFeeMode.slow -> "low"
                    GasFeeMode.standard -> "medium"
                    GasFeeMode.fastest -> "high"
                    else -> "custom"
                }
                // The legacy cancel uses the converted maxFeePerGas as its gas price, so priPreWei
                // is not used on this path.
                LegacyTransactionData(
                    chainId,
                    account,
                    selfAddress,
                    "0x0",
                    data,
                    nonce,
                    feePreWei,
                    gasLimit,
                    action = action,
                    gasLevel = modeString
                )
            }
            executeSpeedUp(activity, gasParams.editMode, transaction)
        }
    }

    /**
     * Returns silently if no connect adapter is found for the current wallet, and throws if
     * ParticleWallet.wallet is null. The editType only chooses the success message.
     */
    private fun executeSpeedUp(
        activity: WalletTokenTransDetailEvmActivity,
        editType: Int,
        data: EVMTransaction
    ) {
        val it = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) ?: return
        val mAddress = ParticleNetwork.getWalletAddress()

        it.signAndSendTransaction(
            mAddress, data,
            object : TransactionCallback {
                override fun onError(error: ConnectError) {
                    // Every error shows its message and code. Codes 10005 and 8005 also trigger a
                    // logout in the activity's lifecycleScope.
                    ToastyUtil.showError("${error.message} ${error.code}")

                    if (error.code == 10005 || error.code == 8005) {
                        activity.lifecycleScope.launch {
                            WalletUtils.logout(ParticleWallet.wallet!!)
                        }
                    }
                }

                override fun onTransaction(txHash: String?) {
                    // A null or empty hash counts as failure and keeps the screen open. A real
                    // hash shows the matching success toast and finishes the activity.
                    if (!TextUtils.isEmpty(txHash)) {
                        if (editType == 1) {
                            ToastyUtil.showSuccess("Speed up success")
                        } else {
                            ToastyUtil.showSuccess("Cancel success")
                        }
                        activity.finish()
                    } else {
                        ToastyUtil.showError(activity.getString(R.string.pn_failed))
                    }
                }
            })
    }


    override fun setObserver() {
        super.setObserver()
        // Observed with the activity as lifecycle owner, and each emitted value triggers a build
        // and a send.
        viewModel.gasParamsLiveData.observe(this) { gasParams ->
            onGasParamsChanged(this, gasParams)
        }
    }
}
