/*
 * Reads and writes the token_info table, whose rows the queries pick by publicKey, chainName,
 * chainId and address. Display lists join each token with spl_token for symbol and logo and with
 * rates for price and 24h change, and return paged, observable or one-shot results. A row counts
 * as displayed only when displayState is 1 or 2. The update methods move rows between states, and
 * the lists read that state. Every query that filters on publicKey ignores its letter case, but
 * address is matched case-insensitively in some methods and exactly in others.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TokenInfo

@Dao
interface TokenInfoDao {
    /**
     * REPLACE means a row whose key clashes with an existing one overwrites it instead of failing,
     * so inserting fresh data for a known token replaces the whole stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(token: TokenInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tokens: List<TokenInfo>)

    /**
     * At the database level this is the same REPLACE insert as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeparateAddress(token: TokenInfo)

    /**
     * Rows are matched by the entity's primary key, and items with no matching row are not
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(token: List<TokenInfo>)

    /**
     * publicKey ignores case but address must match exactly, so a row stored with a differently
     * cased address is not deleted.
     */
    @Query("delete from token_info where chainName=:chainName and chainId=:chainId and upper(publicKey)=upper(:publicKey) and address=:address")
    suspend fun deleteToken(publicKey: String, chainName: String, chainId: Long, address: String)

    /**
     * Each row gets total = amount * rate / divideDecimals and sortAmount = amount /
     * divideDecimals, computed as a float; for example, amount 2500000, divideDecimals 1000000 and
     * rate 2 give total 5.0 and sortAmount 2.5. The 'native' address sorts first, then rows by
     * total, sortAmount and newest updateTime. A token with no rates row has a NULL total and
     * falls after priced tokens under DESC. Because spl.source is tested in WHERE, a token with no
     * spl_token row has a NULL source and is dropped despite the LEFT JOIN.
     */
    @Query("SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and spl.source in (:sources) order by token.address ='native' desc,total desc, sortAmount desc,token.updateTime desc ")
    @RewriteQueriesToDropUnusedColumns
    fun getAllSelectedList(
        publicKey: String,
        chainName: String,
        chainId: Long,
        sources: List<Int>
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>

    /**
     * This has the same columns, ordering and source filter as getAllSelectedList, narrowed to
     * addresses in displayTokenList. That IN test compares address exactly, without the upper()
     * used in the joins.
     */
    @Query("SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and token.address in  (:displayTokenList) and spl.source in (:sources) order by token.address ='native' desc,total desc, sortAmount desc,token.updateTime desc ")
    @RewriteQueriesToDropUnusedColumns
    fun getAllSelectedListByDisplayTokenList(
        publicKey: String,
        chainName: String,
        chainId: Long,
        displayTokenList: List<String>,
        sources: List<Int>
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>

    /**
     * symbolName is matched with LIKE, which SQLite applies case-insensitively for ASCII letters,
     * against the spl_token symbol, or against the name, falling back to the address when name is
     * NULL; ignoreAddress is excluded regardless of case. Here total is amount * rate with no
     * division by divideDecimals, ordering uses raw amount, and there is no source filter, so a
     * token without a spl_token row stays when its address matches.
     */
    @Query("SELECT token.*, token.amount*rates.rate total,symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.address)!=upper(:ignoreAddress) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and (spl.symbol like '%'||:symbolName||'%' or IFNULL(spl.name,token.address) like '%'||:symbolName||'%')  order by token.address ='native' desc,total desc, token.amount desc,token.updateTime desc ")
    @RewriteQueriesToDropUnusedColumns
    fun getAllSelectedListByLike(
        publicKey: String,
        chainName: String,
        chainId: Long,
        symbolName: String,
        ignoreAddress: String
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>


    /**
     * After the 'native' row, addresses in priorityTokenList come before all others, because the
     * IN test yields 1 or 0 and sorts descending. Only then do total, sortAmount and updateTime
     * decide the order. The priority list reorders rows and filters none out.
     */
    @Query("SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId  and spl.source in (:sources) order by token.address ='native' desc,token.address in (:priorityTokenList) desc ,total desc, sortAmount desc,token.updateTime desc ")
    @RewriteQueriesToDropUnusedColumns
    fun getAllSelectedListByPriorityTokenList(
        publicKey: String,
        chainName: String,
        chainId: Long,
        priorityTokenList: List<String>,
        sources: List<Int>
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>


    /**
     * This is an unpaged observable list with no computed columns and no ordering. spl.source !=
     * -1 also rejects a NULL source, so tokens with no spl_token row are left out. Room re-runs
     * the query and emits again when the queried tables change.
     */
    @Query("SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2 ) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and spl.source!=-1 ")
    @RewriteQueriesToDropUnusedColumns
    fun getAllSelectedListLiveData(
        publicKey: String,
        chainName: String,
        chainId: Long
    ): LiveData<List<TokenInfoJoinSplTokenRates>>

    /**
     * This one-shot read has no source filter. The rates join compares address exactly here, so a
     * rate stored under a differently cased address leaves rate and change24 NULL.
     */
    @Query("SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where (token.displayState = 1 or token.displayState = 2 ) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId")
    suspend fun getAllSelectedListOnce(
        publicKey: String,
        chainName: String,
        chainId: Long
    ): List<TokenInfoJoinSplTokenRates>

    /**
     * Returns the same rows as getAllSelectedListOnce, newest updateTime first.
     */
    @Query("SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId ORDER BY  token.updateTime desc")
    suspend fun getAllTokenInfo(
        publicKey: String,
        chainName: String,
        chainId: Long
    ): List<TokenInfoJoinSplTokenRates>

    /**
     * Sets both displayState and updateTime for one token; address must match exactly while
     * publicKey ignores case.
     */
    @Query("update token_info set displayState =:state,updateTime=:updateTime where upper(publicKey) =upper( :publicKey)  and chainName = :chainName and chainId =:chainId and address =:address ")
    suspend fun updateState(
        publicKey: String,
        chainName: String,
        chainId: Long,
        address: String,
        state: Int,
        updateTime: Long
    )

    /**
     * Sets displayState to -2 on every row with this exact address, across all wallets and chains,
     * and leaves updateTime untouched.
     */
    @Query("update token_info set displayState = -2 where address = :address")
    suspend fun hidden(
        address: String
    )

    /**
     * Checks whether any row on the chain has the given displayState, with no publicKey in the
     * test.
     */
    @Query("SELECT EXISTS (SELECT address from token_info where chainName=:chainName and chainId=:chainId  and displayState = :displayState)")
    suspend fun isSeparateAddressExist(chainName: String, chainId: Long,displayState:Int): Boolean


    /**
     * This and the next two updates rewrite displayState across the whole table for all wallets
     * and chains. Here -1 and 0 become -2, next 1 becomes 2, and then -3 becomes 2, after which
     * those rows count as displayed.
     */
    @Query("update token_info set displayState = -2 where displayState = -1 or displayState = 0 ")
    suspend fun updateDisplayStatus1()

    @Query("update token_info set displayState = 2 where displayState = 1")
    suspend fun updateDisplayStatus2()

    @Query("update token_info set displayState = 2 where displayState = -3")
    suspend fun updateHiddenStatus()

    /**
     * Counts the same rows getAllDisplayed returns, without any join.
     */
    @Query("SELECT count(address) FROM token_info where (displayState = 1 or displayState = 2) and upper(publicKey)=upper(:publicKey) and chainName=:chainName and chainId=:chainId")
    suspend fun getAllDisplayedCount(publicKey:String,chainName: String, chainId: Long): Int

    @Query("SELECT * FROM token_info where (displayState = 1 or displayState = 2) and upper(publicKey)=upper(:publicKey) and chainName=:chainName and chainId=:chainId")
    suspend fun getAllDisplayed(publicKey:String,chainName: String, chainId: Long): List<TokenInfo>

    /**
     * Matches address exactly and has no displayState filter, so hidden rows are returned too.
     */
    @Query("SELECT * FROM token_info where upper(publicKey) = upper(:publicKey) and chainName = :chainName and chainId = :chainId and address = :address ")
    suspend fun getWalletTokenByAddress(
        publicKey: String,
        chainName: String,
        chainId: Long,
        address: String
    ): TokenInfo

    /**
     * Returns null when no displayed row matches; address ignores case here, in the rates join as
     * well.
     */
    @Query("SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and upper(token.address)=upper(:address)")
    suspend fun getTokenInfoJoinByAddress(
        publicKey: String,
        chainName: String,
        chainId: Long,
        address: String
    ): TokenInfoJoinSplTokenRates?

    @Query("SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token as spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where upper(token.publicKey) = upper(:publicKey) and token.chainName=:chainName and token.chainId=:chainId and (spl.symbol like '%'||:symbolName||'%' or IFNULL(spl.name,token.address) like '%'||:symbolName||'%') ORDER BY  token.updateTime desc")
    fun getAllTokenListByLike(
        publicKey: String,
        chainName: String,
        chainId: Long,
        symbolName: String
    ): PagingSource<Int, TokenInfoJoinSplTokenRates>
}
