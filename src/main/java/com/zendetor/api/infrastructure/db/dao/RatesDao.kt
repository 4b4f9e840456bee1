/*
 * Room access to rates rows per chain and token address: read one rate, replace-insert a batch, or
 * clear one chain.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.Rates

@Dao
interface RatesDao {
    /**
     * Returns null when no row matches; the address is compared exactly, letter case included.
     */
    @Query("select rate from rates where chainName = :chainName  and chainId=:chainId and address = :address")
    suspend fun getRate(chainName: String,chainId:Long,address:String): Double?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rates:List<Rates>)

    @Query("delete from rates where chainName = :chainName  and chainId=:chainId")
    suspend fun deleteAll(chainName: String,chainId:Long)
}
