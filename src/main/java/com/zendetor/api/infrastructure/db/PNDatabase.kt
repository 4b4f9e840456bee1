/*
 * Declares the Room database that holds nine entity tables and exposes one abstract DAO getter per
 * data area. Room generates the concrete class and the DAO implementations at build time, and
 * DBMananger builds the single instance. Callers get a DAO from that instance and do all reads and
 * writes through it.
 */
package com.zendetor.api.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zendetor.api.infrastructure.db.dao.AddressInfoDao
import com.zendetor.api.infrastructure.db.dao.EvmTransDao
import com.zendetor.api.infrastructure.db.dao.KVDao
import com.zendetor.api.infrastructure.db.dao.NftInfoDao
import com.zendetor.api.infrastructure.db.dao.RatesDao
import com.zendetor.api.infrastructure.db.dao.SplTokenDao
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao
import com.zendetor.api.infrastructure.db.dao.TransDao
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.api.infrastructure.db.table.Rates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.db.table.WalletInfo

/**
 * Room checks the listed entities against the stored schema when the database opens. exportSchema
 * = false means no schema file is written at build time.
 */
@Database(entities = [TokenInfo::class, TransInfoEvm::class, NftInfo::class,
    TransInfo::class, SplToken::class, Rates::class, AddressInfo::class, WalletInfo::class, KeyValue::class], version = PNDatabase.DATABASE_VERSION, exportSchema = false)
abstract class PNDatabase : RoomDatabase() {
    abstract fun tokenInfoDao(): TokenInfoDao
    abstract fun evmTokenTransDao(): EvmTransDao
    abstract fun nftDao(): NftInfoDao
    abstract fun tokenTransDao(): TransDao
    abstract fun splTokenDao(): SplTokenDao
    abstract fun ratesDao(): RatesDao
    abstract fun addressInfoDao(): AddressInfoDao
    abstract fun walletInfoDao(): WalletInfoDao
    abstract fun  kvDao(): KVDao
    companion object {
        /**
         * Raising this number needs a Migration ending at the new version, registered in
         * DBMananger; otherwise the destructive fallback wipes existing data on upgrade.
         */
        const val DATABASE_VERSION = 6
        /**
         * The file name of the SQLite database; changing it makes the app open a new, empty
         * database instead of the existing one.
         */
        const val DATABASE_NAME = "pd.db"
    }
}
