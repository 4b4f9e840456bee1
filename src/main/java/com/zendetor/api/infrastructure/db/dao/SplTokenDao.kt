/*
 * Room queries that combine spl_token metadata with the display state in token_info and the prices
 * in rates, to build paged token lists for search, hidden tokens and valued holdings. Rows are
 * picked by displayState codes read from token_info. A missing token_info row yields NULL through
 * the LEFT JOINs. The sources list restricts spl_token by its source column. Single lookups,
 * existence checks and replace-inserts maintain spl_token itself.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.api.infrastructure.db.table.SplToken

@Dao
interface SplTokenDao {
    /**
     * The WHERE test on tb2.displayState drops rows with no token_info match, so this behaves as
     * an inner join; symbolName may match anywhere in symbol or name, and no publicKey filter is
     * applied.
     */
    @Query("SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and tb1.address = tb2.address where tb1.chainName=:chainName and tb1.chainId = :chainId and (tb2.displayState= -1 or tb2.displayState = 2)  and (symbol like '%'||:symbolName||'%' or name like '%'||:symbolName||'%' )")
    fun getPagingSourceTokenAddedByLike(chainName:String,chainId:Long,symbolName:String): PagingSource<Int, SplTokenJoinTokenInfo>

    @Query("SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and tb1.address = tb2.address and tb2.publicKey=:publicKey where  tb1.chainName=:chainName and tb1.chainId = :chainId and tb1.address!='native' and (tb2.displayState= -2 or tb2.displayState = -3)   and tb1.source in (:sources) ")
    fun getPagingSourceHiddenToken(publicKey:String,chainName:String,chainId:Long,sources:List<Int>): PagingSource<Int, SplTokenJoinTokenInfo>

    /**
     * Four UNION ALL branches are joined in turn: token_info rows with displayState 10, this key's
     * tokens with state -1 or 2, rows with state 20, then tokens with state 0, 1 or no token_info
     * row. The 10 and 20 branches ignore publicKey, symbolName and sources, and without an ORDER
     * BY the row order is left to SQLite.
     */
    @Query("SELECT tb2.*,tb1.displayState FROM token_info as tb1 LEFT JOIN spl_token as tb2 on tb1.chainName = tb2.chainName and tb1.chainId= tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb1.chainName=:chainName and tb1.chainId = :chainId and tb1.displayState= 10  UNION ALL SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb2.publicKey=:publicKey and  tb1.chainName=:chainName and tb1.chainId = :chainId and tb1.address!='native' and (tb2.displayState= -1 or tb2.displayState = 2)  and (symbol like :symbolName||'%' or name like :symbolName||'%' ) and tb1.source in (:sources) UNION ALL SELECT tb2.*,tb1.displayState FROM token_info as tb1 LEFT JOIN spl_token as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb1.chainName=:chainName and tb1.chainId = :chainId and tb1.displayState= 20  UNION ALL SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) and upper(tb2.publicKey)=upper(:publicKey) where  tb1.chainName=:chainName and tb1.chainId = :chainId and upper(tb1.address)!=upper('native') and (tb2.displayState= 1 or tb2.displayState = 0 or tb2.displayState is NULL) and (symbol like :symbolName||'%' or name like :symbolName||'%' )   and tb1.source in (:sources) ")
    /**
     * symbolName works as a prefix and LIKE ignores ASCII case, so "us" matches "USDC"; an empty
     * string matches every non-null symbol or name.
     */
    fun getPagingSourceByLike(publicKey:String,chainName:String,chainId:Long,symbolName:String,sources:List<Int>): PagingSource<Int, SplTokenJoinTokenInfo>

    /**
     * total is amount times rate and is NULL if either is missing; DESC puts NULLs last. For
     * example, amount 2 at rate 3.5 gives total 7.0, which sorts above a token with total 5. Rows
     * whose token_info address is native sort first, and ignoreAddress and the wSOL default are
     * left out.
     */
    @Query("select spl.symbol symbol,spl.logoURI logoURI,spl.decimals decimals,token.amount amount,spl.address address, rates.rate rate ,token.amount*rates.rate total from spl_token spl LEFT JOIN token_info token on spl.chainName =  token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) and upper(token.publicKey) =upper(:publicKey) LEFT JOIN rates rates on rates.chainName = spl.chainName and rates.chainId = spl.chainId and upper(rates.address) = upper(spl.address) where spl.chainName = :chainName and upper(spl.address)!=upper(:ignoreAddress) and upper(spl.address)!=upper(:wSOL)  and  (token.displayState= 1 or token.displayState = 0 or token.displayState = 2  or token.displayState is NULL)  and spl.chainId=:chainId and (spl.symbol like :symbolName||'%')order by upper(token.address) =upper('native') desc,total desc, token.amount desc,token.updateTime desc ")
    fun getSplTokenJoinTokenInfoRates(publicKey:String,chainName: String,chainId:Long,symbolName: String,ignoreAddress:String,wSOL:String="So11111111111111111111111111111111111111112"): PagingSource<Int, SplTokenJoinTokenInfoRate>

    /**
     * Matches the address exactly, unlike the upper() joins above; returns null when the token is
     * absent.
     */
    @Query("SELECT * from spl_token where chainName=:chainName and chainId=:chainId and address = :address")
    suspend fun getSplToken(chainName:String,chainId:Long,address:String):SplToken?

    @Query("SELECT logoURI from spl_token where chainName=:chainName and chainId=:chainId and address = :address")
    suspend fun getImageURI(chainName:String,chainId:Long,address:String):String?

    @Query("SELECT * from spl_token where chainName=:chainName and chainId=:chainId ")
    suspend fun getTokenList(chainName:String,chainId:Long):List<SplToken>?

    @Query("delete from spl_token where chainName=:chainName")
    suspend fun deleteByChainName(chainName:String)

    /**
     * Replaces any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(splToken: SplToken)

    @Query("SELECT EXISTS (SELECT * from spl_token where chainName=:chainName and chainId=:chainId and address = :address)")
    suspend fun isAddressExist(chainName:String,chainId:Long,address:String): Boolean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(splTokens:List<SplToken>)
}
