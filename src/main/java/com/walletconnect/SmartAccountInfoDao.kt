/*
 * Room reads and writes of the smart_account_info table, with suspending and blocking lookups by
 * chain and owner address.
 */
package com.walletconnect

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable

/**
 * The stored smart accounts; addresses match without regard to letter case.
 */
@Dao
interface SmartAccountInfoDao {
    /**
     * A row clashing on the table's key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(accounts: List<SmartAccountInfoTable>)

    /**
     * lower() on both sides makes 0xAB and 0xab match; LIMIT 1 returns one row or null.
     */
    @Query("SELECT * FROM smart_account_info WHERE chainId = :chainId AND lower(eoaAddress) = lower(:eoaAddress) LIMIT 1")
    suspend fun find(chainId: Long, eoaAddress: String): SmartAccountInfoTable?

    @Query("SELECT * FROM smart_account_info WHERE chainId = :chainId AND lower(eoaAddress) = lower(:eoaAddress) LIMIT 1")
    fun findSync(chainId: Long, eoaAddress: String): SmartAccountInfoTable?

    @Query("SELECT smartAccountAddress FROM smart_account_info WHERE lower(eoaAddress) = lower(:eoaAddress) LIMIT 1")
    fun getSmartAddress(eoaAddress: String): String?
}
