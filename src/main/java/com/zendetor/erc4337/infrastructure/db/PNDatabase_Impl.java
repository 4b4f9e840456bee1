/*
 * Room database implementation with a single table, smart_account_info, whose rows are keyed by
 * eoaAddress, smartAccountAddress and chainId together. createOpenHelper wires a RoomOpenHelper
 * delegate that creates or drops the table and records the identity hash in room_master_table. On
 * open, the delegate checks the live schema against the expected columns and passes lifecycle
 * events on to the registered callbacks. The invalidation tracker watches the same table, and
 * clearAllTables empties it inside a transaction. smartAccountInfoDao lazily builds one DAO bound
 * to this database.
 */
package com.zendetor.erc4337.infrastructure.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.walletconnect.SmartAccountInfoDao;
import com.walletconnect.SmartAccountInfoDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PNDatabase_Impl extends PNDatabase {
  // Cached DAO. It is volatile so that the unlocked null check in smartAccountInfoDao sees a fully
  // built instance created on another thread.
  public volatile SmartAccountInfoDao_Impl _smartAccountInfoDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The Delegate argument 1 is the schema version. The two strings after the delegate are the
    // identity hashes that Room compares with room_master_table to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key order eoaAddress, smartAccountAddress, chainId must match the key positions 1, 2
        // and 3 given in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `smart_account_info` (`chainId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `entryPointAddress` TEXT NOT NULL, `eoaAddress` TEXT NOT NULL, `factoryAddress` TEXT NOT NULL, `fallBackHandlerAddress` TEXT NOT NULL, `implementationAddress` TEXT NOT NULL, `index` INTEGER NOT NULL, `isDeployed` INTEGER NOT NULL, `owner` TEXT NOT NULL, `smartAccountAddress` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`eoaAddress`, `smartAccountAddress`, `chainId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the first hash passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15517f492d75d835ff02cc1724630275')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `smart_account_info`");
        // Each callback is told of the destructive migration after the drop. mCallbacks is
        // null-checked because it may be unset.
        if (PNDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PNDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PNDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (PNDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PNDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PNDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before invalidation tracking starts, so the tracker and
        // later queries use this connection.
        PNDatabase_Impl.this.mDatabase = db;
        internalInitInvalidationTracker(db);
        if (PNDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PNDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PNDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 13 matches the 13 columns. The fourth Column argument is the column's position
        // in the primary key, with 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsSmartAccountInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsSmartAccountInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("entryPointAddress", new TableInfo.Column("entryPointAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("eoaAddress", new TableInfo.Column("eoaAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("factoryAddress", new TableInfo.Column("factoryAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("fallBackHandlerAddress", new TableInfo.Column("fallBackHandlerAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("implementationAddress", new TableInfo.Column("implementationAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("isDeployed", new TableInfo.Column("isDeployed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("smartAccountAddress", new TableInfo.Column("smartAccountAddress", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAccountInfo.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartAccountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartAccountInfo = new TableInfo("smart_account_info", _columnsSmartAccountInfo, _foreignKeysSmartAccountInfo, _indicesSmartAccountInfo);
        final TableInfo _existingSmartAccountInfo = TableInfo.read(db, "smart_account_info");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation. The message then shows the expected and the found table info.
        if (!_infoSmartAccountInfo.equals(_existingSmartAccountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_account_info(com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable).\n"
                  + " Expected:\n" + _infoSmartAccountInfo + "\n"
                  + " Found:\n" + _existingSmartAccountInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15517f492d75d835ff02cc1724630275", "0795709265d310aeba53fcfc5400cafa");
    // The file name and the callback come from the Room configuration, and the configured factory
    // builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so change notifications cover only smart_account_info.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "smart_account_info");
  }

  @Override
  public final void clearAllTables() {
    // A call from the main thread is rejected before any database work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `smart_account_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the DELETE throws. The WAL checkpoint and VACUUM then shrink
      // the file, but VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(SmartAccountInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are required, and getAutoMigrations below also returns an empty
    // list.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final SmartAccountInfoDao smartAccountInfoDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the check
    // inside synchronized ensures only one SmartAccountInfoDao_Impl is ever created.
    if (_smartAccountInfoDao != null) {
      return _smartAccountInfoDao;
    } else {
      synchronized(this) {
        if(_smartAccountInfoDao == null) {
          _smartAccountInfoDao = new SmartAccountInfoDao_Impl(this);
        }
        return _smartAccountInfoDao;
      }
    }
  }
}
