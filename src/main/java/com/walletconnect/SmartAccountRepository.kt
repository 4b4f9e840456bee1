package com.walletconnect

import androidx.room.Room
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SmartAccountInfo
import com.zendetor.erc4337.infrastructure.db.PNDatabase
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable

/**
 * The smart accounts found for EOAs, kept in the ERC-4337 database. The wallet address getters
 * read it on the main thread, so that database allows main-thread queries.
 */
class SmartAccountRepository(private val dao: SmartAccountInfoDao) {

    suspend fun insertSmartAccounts(accounts: List<SmartAccountInfoTable>) = dao.insertAll(accounts)

    suspend fun findSmartAccount(chainId: Long, eoaAddress: String): SmartAccountInfo? = dao.find(chainId, eoaAddress)

    fun getSmartAccountSync(chainId: Long, eoaAddress: String): SmartAccountInfo? = dao.findSync(chainId, eoaAddress)

    fun getSmartAddress(eoaAddress: String): String? = dao.getSmartAddress(eoaAddress)

    companion object {
        /**
         * Opened on first use, so ParticleNetwork must be initialised by then.
         */
        @JvmField
        val SHARED = SmartAccountRepository(
            Room.databaseBuilder(ParticleNetwork.context, PNDatabase::class.java, "pn_erc4337.db")
                .allowMainThreadQueries()
                .build()
                .smartAccountInfoDao()
        )
    }
}
