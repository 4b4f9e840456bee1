/*
 * Reads and writes the trans_info table of transactions, which the queries filter per wallet by
 * publicKey, chainName and chainId, newest blockTime first. The paged lists split records into
 * failed, incoming and outgoing, each with a variant narrowed to one mint. Direction comes from
 * the from and to columns together with the sign of the transferred amount.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zendetor.api.infrastructure.db.table.TransInfo

@Dao
interface TransDao {
    /**
     * REPLACE overwrites a stored transaction whose key clashes, so saving the same record again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(token: TransInfo)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tokens: List<TransInfo>)

    /**
     * mint is not filtered, so records for every mint come back; getAllTokenTrans narrows them by
     * exact mint.
     */
    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId order by blockTime desc ")
    suspend fun getAllSolTrans(publicKey: String, chainName: String, chainId: Long): List<TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and mint=:mint order by blockTime desc ")
    suspend fun getAllTokenTrans(publicKey: String,chainName: String,chainId: Long,mint:String): List<TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and status = 'failed' order by blockTime desc")
    fun getFailTrans(
        publicKey: String,
        chainName: String,
        chainId: Long
    ): PagingSource<Int, TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and status = 'failed' and upper(mint)=upper(:mint) order by blockTime desc")
    fun getFailTransByMint(
        publicKey: String,
        chainName: String,
        chainId: Long,
        mint:String
    ): PagingSource<Int, TransInfo>


    /**
     * Incoming means the address is the sender with zero or negative lamportsTransfered, or the
     * receiver with zero or positive; for example, from = address with -5 counts as incoming. A
     * NULL amount reads as 0, so it lands here and never in getOutTrans, whose tests are strict.
     * from and to compare exactly.
     */
    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and ((`from` = :to and IFNULL(lamportsTransfered,0)<=0) or (`to`=:to and IFNULL(lamportsTransfered,0)>=0)) order by blockTime desc")
    fun getInTrans(
        publicKey: String,
        chainName: String,
        chainId: Long,
        to: String,
    ): PagingSource<Int, TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(mint)=upper(:mint) and ((`from` = :to and IFNULL(amountTransfered,0)<=0) or (`to`=:to and IFNULL(amountTransfered,0)>=0)) order by blockTime desc")
    fun getInTransByMint(
        publicKey: String,
        chainName: String,
        chainId: Long,
        to: String,
        mint:String
    ): PagingSource<Int, TransInfo>


    /**
     * This mirrors getInTrans with strict signs: the address is the sender with a positive amount,
     * or the receiver with a negative one.
     */
    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and ((`from` = :from and IFNULL(lamportsTransfered,0)>0) or (`to`=:from and IFNULL(lamportsTransfered,0)<0)) order by blockTime desc")
    fun getOutTrans(
        publicKey: String,
        chainName: String,
        chainId: Long,
        from: String,
    ): PagingSource<Int, TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(mint)=upper(:mint) and ((`from` = :from and IFNULL(amountTransfered,0)>0) or (`to`=:from and IFNULL(amountTransfered,0)<0))  order by blockTime desc")
    fun getOutTransByMint(
        publicKey: String,
        chainName: String,
        chainId: Long,
        from: String,
        mint:String
    ): PagingSource<Int, TransInfo>

    /**
     * Unlike the other reads, publicKey must match exactly, letter case included.
     */
    @Query("SELECT * FROM trans_info where publicKey=:publicKey and chainName =:chainName and chainId=:chainId order by blockTime desc ")
    fun getAllTrans(
        publicKey: String,
        chainName: String,
        chainId: Long
    ): PagingSource<Int, TransInfo>

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and mint=:mint order by blockTime desc ")
    fun getAllTransByMint(
        publicKey: String,
        chainName: String,
        chainId: Long,
        mint: String,
    ): PagingSource<Int, TransInfo>

    /**
     * Searches every wallet and chain for the smallest blockTime, and returns null on an empty
     * table.
     */
    @Query("SELECT signature from trans_info ORDER by blockTime LIMIT 1")
    suspend fun getOldestSignature(
    ):String?
    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId order by blockTime desc ")
    suspend fun getRecentTran(
        publicKey: String,
        chainName: String,
        chainId: Long
    ):TransInfo?


    @Update
    suspend fun update(token: TransInfo)

    @Query("SELECT * FROM trans_info where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId order by blockTime desc ")
    suspend fun testGetAllTrans(
        publicKey: String,
        chainName: String,
        chainId: Long
    ):List<TransInfo>

    @Delete
    suspend fun delete(token: TransInfo)
}
