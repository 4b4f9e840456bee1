/*
 * Room queries over nft_info scoped by chainName and chainId. They give paged lists sorted by
 * name, filtered to chosen contracts, or with chosen contracts first. Lookups, a bulk
 * replace-insert and deletes complete the set.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.table.NftInfo

@Dao
interface NftInfoDao {
    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId order by name ")
    fun getPagingSource(chainName:String,chainId:Long): PagingSource<Int, NftInfo>

    /**
     * Returns only rows whose mint is in the list; an empty list matches nothing.
     */
    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId and mint in (:displayNftContractList) order by name ")
    fun getPagingSourceByDisplayNFTContractAddress(chainName:String,chainId:Long,displayNftContractList:List<String>): PagingSource<Int, NftInfo>

    /**
     * The expression mint in (...) evaluates to 1 or 0, so descending order puts listed contracts
     * first; order within each group is left to SQLite.
     */
    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId  order by mint in (:priorityNFTContractList) desc ")
    fun getPagingSourcePriorityNFTContractList(chainName:String,chainId:Long,priorityNFTContractList:List<String>): PagingSource<Int, NftInfo>

    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId")
    suspend fun getAll(chainName:String,chainId:Long): List<NftInfo>

    /**
     * Without a tokenId several rows can match one mint, and the first row returned is used; null
     * when none match.
     */
    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId and mint=:mint")
    suspend fun getNftByMint(chainName:String,chainId:Long,mint:String): NftInfo?

    @Query("SELECT * FROM nft_info where chainName=:chainName and chainId=:chainId and mint=:mint and tokenId=:tokenId")
    suspend fun getNftByMintTokenId(chainName:String,chainId:Long,mint:String,tokenId:String): NftInfo?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(users: List<NftInfo>)

    @Delete
    suspend fun delete(user: NftInfo)

    /**
     * Clears every chain, unlike the scoped reads above.
     */
    @Query("DELETE FROM nft_info")
    suspend fun deleteAll()
}
