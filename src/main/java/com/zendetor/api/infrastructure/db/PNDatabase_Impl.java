package com.zendetor.api.infrastructure.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.zendetor.api.infrastructure.db.dao.AddressInfoDao;
import com.zendetor.api.infrastructure.db.dao.AddressInfoDao_Impl;
import com.zendetor.api.infrastructure.db.dao.EvmTransDao;
import com.zendetor.api.infrastructure.db.dao.EvmTransDao_Impl;
import com.zendetor.api.infrastructure.db.dao.KVDao;
import com.zendetor.api.infrastructure.db.dao.KVDao_Impl;
import com.zendetor.api.infrastructure.db.dao.NftInfoDao;
import com.zendetor.api.infrastructure.db.dao.NftInfoDao_Impl;
import com.zendetor.api.infrastructure.db.dao.RatesDao;
import com.zendetor.api.infrastructure.db.dao.RatesDao_Impl;
import com.zendetor.api.infrastructure.db.dao.SplTokenDao;
import com.zendetor.api.infrastructure.db.dao.SplTokenDao_Impl;
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao;
import com.zendetor.api.infrastructure.db.dao.TokenInfoDao_Impl;
import com.zendetor.api.infrastructure.db.dao.TransDao;
import com.zendetor.api.infrastructure.db.dao.TransDao_Impl;
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao;
import com.zendetor.api.infrastructure.db.dao.WalletInfoDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PNDatabase_Impl extends PNDatabase {
  private volatile TokenInfoDao _tokenInfoDao;

  private volatile EvmTransDao _evmTransDao;

  private volatile NftInfoDao _nftInfoDao;

  private volatile TransDao _transDao;

  private volatile SplTokenDao _splTokenDao;

  private volatile RatesDao _ratesDao;

  private volatile AddressInfoDao _addressInfoDao;

  private volatile WalletInfoDao _walletInfoDao;

  private volatile KVDao _kVDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(6, "4e54ad452fb804dab147ecba4c137fb2", "ebaed60e452983b22ba6ac5128cbfbac") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `token_info` (`publicKey` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `tokenSymbol` TEXT DEFAULT '', `amount` TEXT NOT NULL DEFAULT '0', `decimals` INTEGER NOT NULL DEFAULT 0, `displayState` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `divideDecimals` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`publicKey`, `chainName`, `chainId`, `address`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trans_info_evm` (`publicKey` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `from` TEXT, `to` TEXT, `hash` TEXT NOT NULL, `value` TEXT, `data` TEXT, `gasLimit` TEXT, `gasSpent` TEXT, `gasPrice` TEXT, `fees` TEXT, `type` INTEGER, `nonce` TEXT, `maxPriorityFeePerGas` TEXT, `maxFeePerGas` TEXT, `timestamp` INTEGER NOT NULL, `status` INTEGER, PRIMARY KEY(`publicKey`, `chainName`, `chainId`, `hash`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nft_info` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `mint` TEXT NOT NULL, `image` TEXT NOT NULL, `symbol` TEXT NOT NULL, `name` TEXT NOT NULL, `sellerFeeBasisPoints` INTEGER, `description` TEXT, `externalUrl` TEXT, `animationUrl` TEXT, `solData` TEXT, `evmData` TEXT, `isSemiFungible` INTEGER, `tokenId` TEXT NOT NULL, `tokenBalance` INTEGER, `isScam` INTEGER NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `mint`, `tokenId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `trans_info` (`publicKey` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `type` TEXT, `lamportsChange` INTEGER NOT NULL, `lamportsFee` INTEGER NOT NULL, `signature` TEXT NOT NULL, `blockTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `data` TEXT, `mint` TEXT, `from` TEXT, `to` TEXT, `amountTransfered` INTEGER, `lamportsTransfered` INTEGER, PRIMARY KEY(`publicKey`, `chainName`, `chainId`, `signature`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `spl_token` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `symbol` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `logoURI` TEXT NOT NULL DEFAULT '', `source` INTEGER NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `address`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rates` (`chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `rate` REAL NOT NULL DEFAULT 0, `market_cap` REAL NOT NULL, `change24` REAL NOT NULL, `vol24h` REAL NOT NULL, `lastUpdated` REAL NOT NULL, PRIMARY KEY(`chainName`, `chainId`, `address`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `address_info` (`publicKey` TEXT NOT NULL, `chain` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `sortKey` INTEGER DEFAULT 0, PRIMARY KEY(`publicKey`, `chain`, `address`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wallet_info` (`address` TEXT NOT NULL, `walletName` TEXT NOT NULL, `chainName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `name` TEXT, `isSelected` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, `sortKey` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`address`, `walletName`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `key_value` (`type` TEXT NOT NULL, `key` TEXT NOT NULL, `time` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`type`, `key`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e54ad452fb804dab147ecba4c137fb2')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `token_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trans_info_evm`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nft_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `trans_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `spl_token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rates`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `address_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `wallet_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `key_value`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsTokenInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsTokenInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("address", new TableInfo.Column("address", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("tokenSymbol", new TableInfo.Column("tokenSymbol", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("displayState", new TableInfo.Column("displayState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenInfo.put("divideDecimals", new TableInfo.Column("divideDecimals", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTokenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTokenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenInfo = new TableInfo("token_info", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        final TableInfo _existingTokenInfo = TableInfo.read(connection, "token_info");
        if (!_infoTokenInfo.equals(_existingTokenInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "token_info(com.zendetor.api.infrastructure.db.table.TokenInfo).\n"
                  + " Expected:\n" + _infoTokenInfo + "\n"
                  + " Found:\n" + _existingTokenInfo);
        }
        final Map<String, TableInfo.Column> _columnsTransInfoEvm = new HashMap<String, TableInfo.Column>(18);
        _columnsTransInfoEvm.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("hash", new TableInfo.Column("hash", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("gasLimit", new TableInfo.Column("gasLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("gasSpent", new TableInfo.Column("gasSpent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("gasPrice", new TableInfo.Column("gasPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("fees", new TableInfo.Column("fees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("nonce", new TableInfo.Column("nonce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("maxPriorityFeePerGas", new TableInfo.Column("maxPriorityFeePerGas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("maxFeePerGas", new TableInfo.Column("maxFeePerGas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfoEvm.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTransInfoEvm = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTransInfoEvm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransInfoEvm = new TableInfo("trans_info_evm", _columnsTransInfoEvm, _foreignKeysTransInfoEvm, _indicesTransInfoEvm);
        final TableInfo _existingTransInfoEvm = TableInfo.read(connection, "trans_info_evm");
        if (!_infoTransInfoEvm.equals(_existingTransInfoEvm)) {
          return new RoomOpenDelegate.ValidationResult(false, "trans_info_evm(com.zendetor.api.infrastructure.db.table.TransInfoEvm).\n"
                  + " Expected:\n" + _infoTransInfoEvm + "\n"
                  + " Found:\n" + _existingTransInfoEvm);
        }
        final Map<String, TableInfo.Column> _columnsNftInfo = new HashMap<String, TableInfo.Column>(16);
        _columnsNftInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("mint", new TableInfo.Column("mint", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("sellerFeeBasisPoints", new TableInfo.Column("sellerFeeBasisPoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("solData", new TableInfo.Column("solData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("evmData", new TableInfo.Column("evmData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("isSemiFungible", new TableInfo.Column("isSemiFungible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("tokenId", new TableInfo.Column("tokenId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("tokenBalance", new TableInfo.Column("tokenBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNftInfo.put("isScam", new TableInfo.Column("isScam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNftInfo = new TableInfo("nft_info", _columnsNftInfo, _foreignKeysNftInfo, _indicesNftInfo);
        final TableInfo _existingNftInfo = TableInfo.read(connection, "nft_info");
        if (!_infoNftInfo.equals(_existingNftInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "nft_info(com.zendetor.api.infrastructure.db.table.NftInfo).\n"
                  + " Expected:\n" + _infoNftInfo + "\n"
                  + " Found:\n" + _existingNftInfo);
        }
        final Map<String, TableInfo.Column> _columnsTransInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsTransInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("lamportsChange", new TableInfo.Column("lamportsChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("lamportsFee", new TableInfo.Column("lamportsFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("signature", new TableInfo.Column("signature", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("blockTime", new TableInfo.Column("blockTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("mint", new TableInfo.Column("mint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("amountTransfered", new TableInfo.Column("amountTransfered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransInfo.put("lamportsTransfered", new TableInfo.Column("lamportsTransfered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTransInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTransInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransInfo = new TableInfo("trans_info", _columnsTransInfo, _foreignKeysTransInfo, _indicesTransInfo);
        final TableInfo _existingTransInfo = TableInfo.read(connection, "trans_info");
        if (!_infoTransInfo.equals(_existingTransInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "trans_info(com.zendetor.api.infrastructure.db.table.TransInfo).\n"
                  + " Expected:\n" + _infoTransInfo + "\n"
                  + " Found:\n" + _existingTransInfo);
        }
        final Map<String, TableInfo.Column> _columnsSplToken = new HashMap<String, TableInfo.Column>(8);
        _columnsSplToken.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("logoURI", new TableInfo.Column("logoURI", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSplToken.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSplToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSplToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplToken = new TableInfo("spl_token", _columnsSplToken, _foreignKeysSplToken, _indicesSplToken);
        final TableInfo _existingSplToken = TableInfo.read(connection, "spl_token");
        if (!_infoSplToken.equals(_existingSplToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "spl_token(com.zendetor.api.infrastructure.db.table.SplToken).\n"
                  + " Expected:\n" + _infoSplToken + "\n"
                  + " Found:\n" + _existingSplToken);
        }
        final Map<String, TableInfo.Column> _columnsRates = new HashMap<String, TableInfo.Column>(9);
        _columnsRates.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("rate", new TableInfo.Column("rate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("market_cap", new TableInfo.Column("market_cap", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("change24", new TableInfo.Column("change24", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("vol24h", new TableInfo.Column("vol24h", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRates.put("lastUpdated", new TableInfo.Column("lastUpdated", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRates = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRates = new TableInfo("rates", _columnsRates, _foreignKeysRates, _indicesRates);
        final TableInfo _existingRates = TableInfo.read(connection, "rates");
        if (!_infoRates.equals(_existingRates)) {
          return new RoomOpenDelegate.ValidationResult(false, "rates(com.zendetor.api.infrastructure.db.table.Rates).\n"
                  + " Expected:\n" + _infoRates + "\n"
                  + " Found:\n" + _existingRates);
        }
        final Map<String, TableInfo.Column> _columnsAddressInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsAddressInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("chain", new TableInfo.Column("chain", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("address", new TableInfo.Column("address", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressInfo.put("sortKey", new TableInfo.Column("sortKey", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAddressInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAddressInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressInfo = new TableInfo("address_info", _columnsAddressInfo, _foreignKeysAddressInfo, _indicesAddressInfo);
        final TableInfo _existingAddressInfo = TableInfo.read(connection, "address_info");
        if (!_infoAddressInfo.equals(_existingAddressInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "address_info(com.zendetor.api.infrastructure.db.table.AddressInfo).\n"
                  + " Expected:\n" + _infoAddressInfo + "\n"
                  + " Found:\n" + _existingAddressInfo);
        }
        final Map<String, TableInfo.Column> _columnsWalletInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsWalletInfo.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("walletName", new TableInfo.Column("walletName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("chainName", new TableInfo.Column("chainName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("chainId", new TableInfo.Column("chainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletInfo.put("sortKey", new TableInfo.Column("sortKey", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWalletInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWalletInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletInfo = new TableInfo("wallet_info", _columnsWalletInfo, _foreignKeysWalletInfo, _indicesWalletInfo);
        final TableInfo _existingWalletInfo = TableInfo.read(connection, "wallet_info");
        if (!_infoWalletInfo.equals(_existingWalletInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "wallet_info(com.zendetor.api.infrastructure.db.table.WalletInfo).\n"
                  + " Expected:\n" + _infoWalletInfo + "\n"
                  + " Found:\n" + _existingWalletInfo);
        }
        final Map<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(4);
        _columnsKeyValue.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValue = new TableInfo("key_value", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
        final TableInfo _existingKeyValue = TableInfo.read(connection, "key_value");
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          return new RoomOpenDelegate.ValidationResult(false, "key_value(com.zendetor.api.infrastructure.db.table.KeyValue).\n"
                  + " Expected:\n" + _infoKeyValue + "\n"
                  + " Found:\n" + _existingKeyValue);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "token_info", "trans_info_evm", "nft_info", "trans_info", "spl_token", "rates", "address_info", "wallet_info", "key_value");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "token_info", "trans_info_evm", "nft_info", "trans_info", "spl_token", "rates", "address_info", "wallet_info", "key_value");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TokenInfoDao.class, TokenInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvmTransDao.class, EvmTransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NftInfoDao.class, NftInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransDao.class, TransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplTokenDao.class, SplTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RatesDao.class, RatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressInfoDao.class, AddressInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletInfoDao.class, WalletInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KVDao.class, KVDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TokenInfoDao tokenInfoDao() {
    if (_tokenInfoDao != null) {
      return _tokenInfoDao;
    } else {
      synchronized(this) {
        if(_tokenInfoDao == null) {
          _tokenInfoDao = new TokenInfoDao_Impl(this);
        }
        return _tokenInfoDao;
      }
    }
  }

  @Override
  public EvmTransDao evmTokenTransDao() {
    if (_evmTransDao != null) {
      return _evmTransDao;
    } else {
      synchronized(this) {
        if(_evmTransDao == null) {
          _evmTransDao = new EvmTransDao_Impl(this);
        }
        return _evmTransDao;
      }
    }
  }

  @Override
  public NftInfoDao nftDao() {
    if (_nftInfoDao != null) {
      return _nftInfoDao;
    } else {
      synchronized(this) {
        if(_nftInfoDao == null) {
          _nftInfoDao = new NftInfoDao_Impl(this);
        }
        return _nftInfoDao;
      }
    }
  }

  @Override
  public TransDao tokenTransDao() {
    if (_transDao != null) {
      return _transDao;
    } else {
      synchronized(this) {
        if(_transDao == null) {
          _transDao = new TransDao_Impl(this);
        }
        return _transDao;
      }
    }
  }

  @Override
  public SplTokenDao splTokenDao() {
    if (_splTokenDao != null) {
      return _splTokenDao;
    } else {
      synchronized(this) {
        if(_splTokenDao == null) {
          _splTokenDao = new SplTokenDao_Impl(this);
        }
        return _splTokenDao;
      }
    }
  }

  @Override
  public RatesDao ratesDao() {
    if (_ratesDao != null) {
      return _ratesDao;
    } else {
      synchronized(this) {
        if(_ratesDao == null) {
          _ratesDao = new RatesDao_Impl(this);
        }
        return _ratesDao;
      }
    }
  }

  @Override
  public AddressInfoDao addressInfoDao() {
    if (_addressInfoDao != null) {
      return _addressInfoDao;
    } else {
      synchronized(this) {
        if(_addressInfoDao == null) {
          _addressInfoDao = new AddressInfoDao_Impl(this);
        }
        return _addressInfoDao;
      }
    }
  }

  @Override
  public WalletInfoDao walletInfoDao() {
    if (_walletInfoDao != null) {
      return _walletInfoDao;
    } else {
      synchronized(this) {
        if(_walletInfoDao == null) {
          _walletInfoDao = new WalletInfoDao_Impl(this);
        }
        return _walletInfoDao;
      }
    }
  }

  @Override
  public KVDao kvDao() {
    if (_kVDao != null) {
      return _kVDao;
    } else {
      synchronized(this) {
        if(_kVDao == null) {
          _kVDao = new KVDao_Impl(this);
        }
        return _kVDao;
      }
    }
  }
}
