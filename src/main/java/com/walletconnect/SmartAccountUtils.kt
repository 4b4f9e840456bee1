/*
 * Keeps smart-account data for EOA addresses. getSmartAccount reads the local repository for the
 * current chain first and otherwise queries the remote service. Every successful remote answer is
 * written back through saveSmartAccounts. getApiKey reads per-chain API keys from a JSON map in
 * shared preferences.
 */
package com.walletconnect

import com.google.gson.reflect.TypeToken
import com.zendetor.base.ParticleNetwork
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zendetor.base.supportedERC437Chains
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable
import network.particle.chains.ChainInfo

object SmartAccountUtils {
    const val PREF_NAME = "sp_auth_erc4337"
    fun getApiKey(chainId: Long): String? {
        val strApiKeys = SPUtils.getInstance(PREF_NAME).getString("pn_4337_apikeys", "{}")
        val type = object : TypeToken<Map<Long, String>>() {}.type
        // Gson turns the JSON object's string keys into Long, so a stored {"5":"k"} answers
        // getApiKey(5) with "k". The default "{}" yields null for any chain.
        val map = GsonUtils.getGson().fromJson<Map<Long, String>>(strApiKeys, type)
        if (map.containsKey(chainId)) {
            return map[chainId]
        }
        return null
    }

    suspend fun getSmartAccounts(eoaAddress: List<String>): List<SmartAccountInfo> {
        val ret = BiconomyService.rpcGetSmartAccount(eoaAddress)
        // A failed call returns an empty list and stores nothing.
        if (!ret.isSuccess) {
            return emptyList()
        }

        saveSmartAccounts(ret.result)
        return ret.result
    }

    suspend fun saveSmartAccounts(result: List<SmartAccountInfo>) {
        val tabs = mutableListOf<SmartAccountInfoTable>()
        // Each account is copied once for every supported chain, so 2 accounts and 3 chains give 6
        // rows.
        ChainInfo.supportedERC437Chains.forEach { chain ->
            result.forEach {
                tabs.add(
                    SmartAccountInfoTable(
                        chainId = chain.id,
                        createdAt = it.createdAt,
                        entryPointAddress = it.entryPointAddress,
                        eoaAddress = it.eoaAddress,
                        factoryAddress = it.factoryAddress,
                        fallBackHandlerAddress = it.fallBackHandlerAddress,
                        implementationAddress = it.implementationAddress,
                        index = it.index,
                        isDeployed = it.isDeployed,
                        owner = it.owner,
                        smartAccountAddress = it.smartAccountAddress,
                        updatedAt = it.updatedAt,
                        version = it.version
                    )
                )
            }
        }
        SmartAccountRepository.SHARED.apply {
            insertSmartAccounts(tabs)
        }
    }

    suspend fun getSmartAccount(
        eoaAddress: String,
        isRefresh: Boolean = false,
    ): SmartAccountInfo? {
        // The cache is keyed by the currently selected chain id; isRefresh = true skips it and
        // always goes to the network.
        if (!isRefresh) {
            val chainId = ParticleNetwork.chainId
            val smartAccount = SmartAccountRepository.SHARED.findSmartAccount(chainId, eoaAddress)
            if (smartAccount != null) {
                return smartAccount
            }
        }
        val ret = BiconomyService.rpcGetSmartAccount(listOf(eoaAddress))
        if (!ret.isSuccess) {
            return null
        }
        // A successful response must hold at least one entry; only the first is kept and saved.
        val result = ret.result[0]
        saveSmartAccounts(listOf(result))
        return result
    }

}
