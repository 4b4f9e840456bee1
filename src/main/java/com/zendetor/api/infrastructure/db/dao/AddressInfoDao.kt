/*
 * Room queries over address_info rows, each scoped by publicKey and chain: a paged list newest
 * first, a single-address lookup, a replace-insert and a delete of one address.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.AddressInfo

@Dao
interface AddressInfoDao {

    @Query("SELECT * FROM address_info where publicKey=:publicKey and chain=:chain order by createdTime desc")
    fun getAllAddressInfo(publicKey:String,chain:String): PagingSource<Int, AddressInfo>

    /**
     * When several rows share the same key, chain and address, the one with the earliest
     * createdTime is returned; null when none match.
     */
    @Query("SELECT * FROM address_info where publicKey=:publicKey and chain=:chain and address=:address order by createdTime")
    suspend fun getAddressInfoByAddress(publicKey:String,chain: String,address:String):AddressInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(address: AddressInfo)

    /**
     * Removes every row matching the triple and does nothing when none match.
     */
    @Query("delete  FROM address_info where publicKey=:publicKey and chain=:chain and address=:address")
    suspend fun deleteAddressInfoByAddress(publicKey:String,chain: String,address:String)
}
