package com.walletconnect

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.net.download.KCHttpV2
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.gui.ui.nft_detail.NftDetailParams
import java.io.File
import kotlinx.coroutines.launch

class NftDetailViewModel : BaseViewModel() {
    lateinit var nftDetailParams: NftDetailParams
    val loading = ObservableField(false)
    val modelFile = BooleanLiveData<File>()
    val downloadProgress = BooleanLiveData<Int>()
    val nftInfo = BooleanLiveData<NftInfo>()
    val loadingStatus = BooleanLiveData<Boolean>()
    val loadingFinished = BooleanLiveData<Boolean>()

    val isEvmWithoutBiconomy =
        ParticleNetwork.isEvmChain() && !ParticleNetwork.isBiconomyModeEnable()

    /**
     * The model is saved into the app's private files directory. A failed download is only
     * printed, so modelFile is not set.
     */
    fun download3dModel(nft3dModelUrl: String) {
        viewModelScope.launch {
            val filesDir = ParticleNetwork.context.filesDir
            KCHttpV2.download(
                url = nft3dModelUrl,
                targetFolder = filesDir.path,
                onFailure = { error ->
                    error.printStackTrace()
                },
                onProgress = { _, _, progress ->
                    // a non-positive progress is reported as complete
                    if (progress <= 0f) {
                        downloadProgress.value = 100
                    } else {
                        // Progress arrives as a fraction of one, so 0.42 becomes 42.
                        downloadProgress.value = (progress * 100).toInt()
                    }
                },
                onSuccess = { file ->
                    modelFile.value = file
                }
            )
        }
    }

    /**
     * Loads the stored NFT row into nftInfo: by mint alone (Solana) or by contract and token id
     * (EVM). Nothing is posted when the row is missing.
     */
    fun loadNftInfo(mint: String, tokenId: String? = null) {
        viewModelScope.launch {
            val dao = DBService.nftInfoDao
            val info = if (tokenId == null) {
                dao.getNftByMint(ParticleNetwork.chainName, ParticleNetwork.chainId, mint)
            } else {
                dao.getNftByMintTokenId(ParticleNetwork.chainName, ParticleNetwork.chainId, mint, tokenId)
            }
            info?.let { nftInfo.value = it }
        }
    }

    fun setLoading(value: Boolean) {
        loading.set(value)
        loadingStatus.value = value
        // loadingFinished is set only when loading stops, and then always to true.
        if (!value) {
            loadingFinished.value = true
        }
    }

    fun saveRecentTrans(address: String) {
        viewModelScope.launch {
            val recent = RecentAddress(System.currentTimeMillis() / 1000, address, "")
            // The key holds one entry per chain type, so each save replaces the previous recent
            // address for that chain.
            PrefUtils.setSettingString(
                "recent_" + ParticleNetwork.getChainInfo().chainType,
                GsonUtils.toJson(recent)
            )
        }
    }

    /** The address sent to last on this chain, offered while the address field is empty (RecentAddressService). */
    suspend fun getRecentAddress(): RecentAddress? = RecentAddressService.getRecentAddressInfo()
}
