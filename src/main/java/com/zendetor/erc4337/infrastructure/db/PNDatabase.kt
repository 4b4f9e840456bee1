/*
 * Room database with a single entity table at schema version 1, no exported schema; Room generates
 * the implementation, including this DAO accessor.
 */
package com.zendetor.erc4337.infrastructure.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable
import com.walletconnect.SmartAccountInfoDao

@Database(entities = [SmartAccountInfoTable::class], version = 1, exportSchema = false)
abstract class PNDatabase : RoomDatabase() {
    abstract fun smartAccountInfoDao(): SmartAccountInfoDao
}
