/*
 * Builds the single PNDatabase instance the first time this object is accessed, using
 * ParticleNetwork.context, so that context must be set before then. Upgrades run the registered
 * migrations, and any version gap they can't bridge drops and recreates the tables.
 */
package com.zendetor.api.infrastructure.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.zendetor.base.ParticleNetwork
import java.util.concurrent.Executors

object DBMananger {
    var database: PNDatabase

    init {
        val builder = Room.databaseBuilder(
            ParticleNetwork.context,
            PNDatabase::class.java,
            PNDatabase.DATABASE_NAME
        )
            .addMigrations(
                DBMIGRATIONScripts.MIGRATION_1_2, DBMIGRATIONScripts.MIGRATION_3_4,
                DBMIGRATIONScripts.MIGRATION_4_5,DBMIGRATIONScripts.MIGRATION_5_6
            )
            .fallbackToDestructiveMigration()
        // Room queries run on a cached pool that creates threads on demand and reuses idle ones.
        val service = Executors.newCachedThreadPool()
        database = builder.setQueryExecutor(service).build()
    }
}
