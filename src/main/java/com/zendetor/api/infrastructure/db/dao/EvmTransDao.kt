/*
 * Room queries over trans_info_evm, each scoped to one publicKey, chainName and chainId, with
 * publicKey and the from/to addresses compared case-insensitively through upper(). Results come
 * either as a PagingSource for paged lists or as suspend lists. Filters split rows into incoming
 * (from differs), outgoing (from equals), failed and per-contract (to column) sets. Writes replace
 * rows on a key conflict, and temporary rows with status 0 or 1 can be dropped in bulk.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

@Dao
interface EvmTransDao {
    //获取所有交易记录
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId order by status asc ,timestamp desc")
    fun getAllTrans(publicKey: String,chainName: String,chainId:Long): PagingSource<Int, TransInfoEvm>

    /**
     * Same filter and ordering as getAllTrans, but the whole result is read at once into a list;
     * because status sorts ascending first, temporary rows with status 0 or 1 come before finished
     * ones whatever their time.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId order by status asc ,timestamp desc")
    suspend fun getAllEvmTrans(publicKey: String,chainName: String,chainId:Long): List<TransInfoEvm>

    /**
     * 获取转入交易记录
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`from`) != upper(:from)  order by timestamp desc, status asc")
    fun getInTrans(publicKey: String,chainName: String,chainId:Long,from:String): PagingSource<Int, TransInfoEvm>

    //获取转出交易记录
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`from`) = upper(:from)  order by timestamp desc, status asc")
    fun getOutTrans(publicKey: String,chainName: String,chainId:Long,from:String): PagingSource<Int, TransInfoEvm>


    //获取失败交易记录
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and status = 4 order by timestamp desc, status asc")
    fun getFailTrans(publicKey: String,chainName: String,chainId:Long): PagingSource<Int, TransInfoEvm>

    // 获取转出记录里面最近一条数据
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`to`)!=upper(:publicKey) order by status asc ,timestamp desc limit 1")
    suspend fun getRecentTran(publicKey: String,chainName: String,chainId:Long): TransInfoEvm?

    //获取最旧的一条交易记录
    @Query("SELECT hash from trans_info_evm ORDER by timestamp LIMIT 1")
    suspend fun getOldestSignature(): String?


    //插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(token: TransInfoEvm)


    //删除数据
    @Delete
    suspend fun delete(token: TransInfoEvm)

    //删除所有临时交易记录 (status 为 0 或 1)
    @Query("delete from trans_info_evm where status == 0 or status ==1 ")
    suspend fun deleteAllTempTrans()

    //更新数据
    @Update
    suspend fun update(token: TransInfoEvm)

    /**
     * Returns rows whose to address equals the given one, ignoring case; ordering is time first,
     * so a status 2 row at timestamp 200 comes before a status 0 row at timestamp 100, the reverse
     * of getAllTrans.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`to`)=upper(:to) order by timestamp desc, status asc ")
    suspend fun getAllEvmTransByMint(publicKey: String,chainName: String,chainId:Long,to:String): List<TransInfoEvm>

    /**
     * Paged form of getAllEvmTransByMint, with the same filter and order.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`to`)=upper(:to) order by timestamp desc, status asc ")
    fun getAllTransByMint(publicKey: String,chainName: String,chainId:Long,to:String): PagingSource<Int, TransInfoEvm>

    /**
     * Incoming rows for one to address, where from must differ from the given one; a row whose
     * from is NULL makes the comparison NULL, so it appears neither here nor in getOutTransByMint.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`from`) != upper(:from) and upper(`to`)=upper(:to) order by timestamp desc, status asc")
    fun getInTransByMint(publicKey: String,chainName: String,chainId:Long,from:String,to:String): PagingSource<Int, TransInfoEvm>

    /**
     * Outgoing counterpart of getInTransByMint; a row whose from and to both match is listed only
     * here.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and upper(`from`) = upper(:from) and upper(`to`)=upper(:to) order by timestamp desc, status asc")
    fun getOutTransByMint(publicKey: String,chainName: String,chainId:Long,from:String,to:String): PagingSource<Int, TransInfoEvm>

    /**
     * Failed rows (status 4) for one to address; the secondary status sort changes nothing because
     * every row shares status 4.
     */
    @Query("SELECT * FROM trans_info_evm where upper(publicKey)=upper(:publicKey) and chainName =:chainName and chainId=:chainId and status = 4 and upper(`to`)=upper(:to) order by timestamp desc, status asc")
    fun getFailTransByMint(publicKey: String,chainName: String,chainId:Long,to:String): PagingSource<Int, TransInfoEvm>

    /**
     * Each element replaces any stored row with the same primary key, so re-inserting fetched
     * history updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tokens:List<TransInfoEvm>)
}
