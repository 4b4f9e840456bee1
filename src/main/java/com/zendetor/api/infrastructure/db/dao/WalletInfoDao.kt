/*
 * Stores wallet_info rows, which the queries identify by address together with walletName, and
 * tracks the chosen wallet through the isSelected flag. updateSelectedStatus clears that flag on
 * every row, and getSelectedWallet reads back a row with isSelected = 1, or null when none has it.
 */
package com.zendetor.api.infrastructure.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zendetor.api.infrastructure.db.table.WalletInfo

@Dao
interface WalletInfoDao {
    /**
     * REPLACE overwrites an existing row with a clashing key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addWallet(wallet: WalletInfo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWallet(wallet: WalletInfo)

    /**
     * After this, no wallet is selected until a row with isSelected = 1 is saved, so
     * getSelectedWallet returns null.
     */
    @Query("Update wallet_info set isSelected = 0 ")
    suspend fun updateSelectedStatus()

    /**
     * Runs the same query as getWalletByName and getAllWalletsByType, oldest updateTime first.
     */
    @Query("SELECT * FROM wallet_info WHERE walletName = :walletName order by updateTime")
    suspend fun getWalletByType(walletName: String): List<WalletInfo>

    @Query("SELECT * FROM wallet_info WHERE walletName = :walletName order by updateTime")
    suspend fun getWalletByName(walletName: String): List<WalletInfo>

    /**
     * Ties on updateTime fall back to sortKey, whereas getConnectWalletBySortKey orders by sortKey
     * alone.
     */
    @Query("SELECT * FROM wallet_info WHERE walletName in (:walletNames) order by updateTime asc,sortKey asc")
    suspend fun getConnectWallet(walletNames: List<String>): List<WalletInfo>

    @Query("SELECT * FROM wallet_info WHERE walletName in (:walletName) order by sortKey asc")
    suspend fun getConnectWalletBySortKey(walletName: List<String>): List<WalletInfo>

    @Query("SELECT * FROM wallet_info WHERE address=:address and walletName = :walletName ")
    suspend fun getWallet(address: String, walletName: String): WalletInfo

    @Query("SELECT * FROM wallet_info WHERE isSelected = 1")
    suspend fun getSelectedWallet(): WalletInfo?

    @Query("SELECT * FROM wallet_info order by updateTime")
    suspend fun getAllWallets(): List<WalletInfo>

    @Query("SELECT * FROM wallet_info WHERE walletName = :walletName order by updateTime")
    suspend fun getAllWalletsByType(walletName: String): List<WalletInfo>

    @Query("delete FROM wallet_info where address=:address and walletName=:walletName")
    suspend fun deleteWallet(address: String, walletName: String)

    /**
     * Removes the address under every walletName, unlike the two-argument overload.
     */
    @Query("delete FROM wallet_info where address=:address")
    suspend fun deleteWallet(address: String)

    @Query("delete FROM wallet_info where walletName=:walletName")
    suspend fun deleteWalletByType(walletName: String)

    @Query("SELECT EXISTS (SELECT * from wallet_info where address=:address and walletName=:walletName)")
    suspend fun isAddressExist(address: String, walletName: String): Boolean


}
