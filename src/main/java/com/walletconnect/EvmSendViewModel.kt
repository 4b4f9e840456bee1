/*
 * Holds the state for sending native coin, ERC-20 tokens or NFTs on the current EVM chain and
 * estimates the gas limit for each kind of transfer. The native-currency rate comes from the local
 * rates table, with a network fetch when that table has no entry. Token and NFT estimates encode
 * the transfer call with ParticleNetwork.evm and pass it to EvmGasLogic. LiveData fields carry gas
 * parameters, gas limit and send state to observers, and restartGasEstimation swaps in a fresh
 * coroutine job for the recurring estimate.
 */
package com.walletconnect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class EvmSendViewModel : BaseViewModel() {
    @JvmField
    var gasParams: EvmGasParams? = null
    @JvmField
    val gasParamsLiveData = MutableLiveData<EvmGasParams>()
    @JvmField
    val sendStateLiveData = MutableLiveData<SendState>()
    val gasLimitLiveData = MutableLiveData<Int>()
    var cachedRate: Double = 0.0
    var gasResult: EvmGasResult? = null
    var estimateJob: Job? = null
    var gasJob: Job? = null
    val timeoutMillis = 10000L
    val pollIntervalMillis = 1000L
    var maxRetries = 10
    var gasRetries = 0

    internal suspend fun getRate(): Double {
        // The lookup is keyed by chain name, chain id and the native-currency marker, so switching
        // chains reads a different row.
        val rate = DBService.ratesDao.getRate(ParticleNetwork.chainName, ParticleNetwork.chainId, Constants.NATIVE)
        // A null from the database means no stored rate, so the value is fetched through
        // RateFetcher.
        return rate ?: RateFetcher.getRate(Constants.NATIVE)
    }

    @Throws(JSONException::class)
    internal suspend fun getSendEthGasLimit(address: String): Int {
        return EvmGasLogic.getEthEstimateGas(address)
    }

    /**
     * The UI amount is scaled by 10^decimals, e.g. "1.5" with 6 decimals gives 1500000. The
     * transfer call is then sent to the token contract with zero native value.
     */
    internal suspend fun getSendTokenGasLimit(contractAddress: String, toAddress: String, uiAmount: String): Int {
        val dec = TokenDecimalsService.getDecimals2(contractAddress)
        // Convert the displayed amount into the token's smallest unit
        val amtSmallest = BigDecimal.valueOf(uiAmount.toDouble()).multiply(BigDecimal.valueOf(10.0.pow(dec.toDouble()))).toBigInteger().toString()
        val inner = ParticleNetwork.evm.erc20Transfer(contractAddress, toAddress, BigInteger(amtSmallest))
        return EvmGasLogic.getEthTokenNFTEstimateGas(ParticleNetwork.getWalletAddress(), contractAddress, "0x0", inner)
    }

    /**
     * The NFT transfer is estimated as a call from the wallet address to the NFT contract, with
     * zero native value attached.
     */
    internal suspend fun getSendNftGasLimit(flag: Boolean, contractAddress: String, toAddress: String, id: String): Int {
        // flag selects an ERC-1155 transfer of a single unit, otherwise ERC-721
        val data = if (flag) {
            ParticleNetwork.evm.erc1155SafeTransferFrom(contractAddress, ParticleNetwork.getWalletAddress(), toAddress, id, BigInteger.valueOf(1L), "0x")
        } else {
            ParticleNetwork.evm.erc721SafeTransferFrom(contractAddress, ParticleNetwork.getWalletAddress(), toAddress, id)
        }
        return EvmGasLogic.getEthTokenNFTEstimateGas(ParticleNetwork.getWalletAddress(), contractAddress, "0x0", data)
    }

    internal fun restartGasEstimation() {
        // Cancelling first keeps only one gas job running, so an earlier countdown cannot keep
        // updating state after a restart.
        gasJob?.cancel()
        gasJob = viewModelScope.launch { countDownCoroutine(this@EvmSendViewModel) }
    }
}
