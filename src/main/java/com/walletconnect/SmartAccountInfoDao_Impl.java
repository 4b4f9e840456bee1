package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.erc4337.infrastructure.db.table.SmartAccountInfoTable;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SmartAccountInfoDao_Impl implements SmartAccountInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SmartAccountInfoTable> __insertAdapterOfSmartAccountInfoTable;

  public SmartAccountInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSmartAccountInfoTable = new EntityInsertAdapter<SmartAccountInfoTable>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `smart_account_info` (`chainId`,`createdAt`,`entryPointAddress`,`eoaAddress`,`factoryAddress`,`fallBackHandlerAddress`,`implementationAddress`,`index`,`isDeployed`,`owner`,`smartAccountAddress`,`updatedAt`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SmartAccountInfoTable entity) {
        statement.bindLong(1, entity.getChainId());
        statement.bindLong(2, entity.getCreatedAt());
        if (entity.getEntryPointAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEntryPointAddress());
        }
        if (entity.getEoaAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEoaAddress());
        }
        if (entity.getFactoryAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFactoryAddress());
        }
        if (entity.getFallBackHandlerAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFallBackHandlerAddress());
        }
        if (entity.getImplementationAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImplementationAddress());
        }
        statement.bindLong(8, entity.getIndex());
        final int _tmp = entity.isDeployed() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getOwner() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getOwner());
        }
        if (entity.getSmartAccountAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSmartAccountAddress());
        }
        statement.bindLong(12, entity.getUpdatedAt());
        if (entity.getVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getVersion());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<SmartAccountInfoTable> accounts,
      final Continuation<? super Unit> $completion) {
    if (accounts == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSmartAccountInfoTable.insert(_connection, accounts);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final long chainId, final String eoaAddress,
      final Continuation<? super SmartAccountInfoTable> $completion) {
    final String _sql = "SELECT * FROM smart_account_info WHERE chainId = ? AND lower(eoaAddress) = lower(?) LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 2;
        if (eoaAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eoaAddress);
        }
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfEntryPointAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryPointAddress");
        final int _columnIndexOfEoaAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eoaAddress");
        final int _columnIndexOfFactoryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "factoryAddress");
        final int _columnIndexOfFallBackHandlerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fallBackHandlerAddress");
        final int _columnIndexOfImplementationAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "implementationAddress");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfIsDeployed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeployed");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
        final int _columnIndexOfSmartAccountAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "smartAccountAddress");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final SmartAccountInfoTable _result;
        if (_stmt.step()) {
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpEntryPointAddress;
          if (_stmt.isNull(_columnIndexOfEntryPointAddress)) {
            _tmpEntryPointAddress = null;
          } else {
            _tmpEntryPointAddress = _stmt.getText(_columnIndexOfEntryPointAddress);
          }
          final String _tmpEoaAddress;
          if (_stmt.isNull(_columnIndexOfEoaAddress)) {
            _tmpEoaAddress = null;
          } else {
            _tmpEoaAddress = _stmt.getText(_columnIndexOfEoaAddress);
          }
          final String _tmpFactoryAddress;
          if (_stmt.isNull(_columnIndexOfFactoryAddress)) {
            _tmpFactoryAddress = null;
          } else {
            _tmpFactoryAddress = _stmt.getText(_columnIndexOfFactoryAddress);
          }
          final String _tmpFallBackHandlerAddress;
          if (_stmt.isNull(_columnIndexOfFallBackHandlerAddress)) {
            _tmpFallBackHandlerAddress = null;
          } else {
            _tmpFallBackHandlerAddress = _stmt.getText(_columnIndexOfFallBackHandlerAddress);
          }
          final String _tmpImplementationAddress;
          if (_stmt.isNull(_columnIndexOfImplementationAddress)) {
            _tmpImplementationAddress = null;
          } else {
            _tmpImplementationAddress = _stmt.getText(_columnIndexOfImplementationAddress);
          }
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final boolean _tmpIsDeployed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeployed));
          _tmpIsDeployed = _tmp != 0;
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final String _tmpSmartAccountAddress;
          if (_stmt.isNull(_columnIndexOfSmartAccountAddress)) {
            _tmpSmartAccountAddress = null;
          } else {
            _tmpSmartAccountAddress = _stmt.getText(_columnIndexOfSmartAccountAddress);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          _result = new SmartAccountInfoTable(_tmpChainId,_tmpCreatedAt,_tmpEntryPointAddress,_tmpEoaAddress,_tmpFactoryAddress,_tmpFallBackHandlerAddress,_tmpImplementationAddress,_tmpIndex,_tmpIsDeployed,_tmpOwner,_tmpSmartAccountAddress,_tmpUpdatedAt,_tmpVersion);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public SmartAccountInfoTable findSync(final long chainId, final String eoaAddress) {
    final String _sql = "SELECT * FROM smart_account_info WHERE chainId = ? AND lower(eoaAddress) = lower(?) LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 2;
        if (eoaAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eoaAddress);
        }
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfEntryPointAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entryPointAddress");
        final int _columnIndexOfEoaAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eoaAddress");
        final int _columnIndexOfFactoryAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "factoryAddress");
        final int _columnIndexOfFallBackHandlerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fallBackHandlerAddress");
        final int _columnIndexOfImplementationAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "implementationAddress");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfIsDeployed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeployed");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
        final int _columnIndexOfSmartAccountAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "smartAccountAddress");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final SmartAccountInfoTable _result;
        if (_stmt.step()) {
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpEntryPointAddress;
          if (_stmt.isNull(_columnIndexOfEntryPointAddress)) {
            _tmpEntryPointAddress = null;
          } else {
            _tmpEntryPointAddress = _stmt.getText(_columnIndexOfEntryPointAddress);
          }
          final String _tmpEoaAddress;
          if (_stmt.isNull(_columnIndexOfEoaAddress)) {
            _tmpEoaAddress = null;
          } else {
            _tmpEoaAddress = _stmt.getText(_columnIndexOfEoaAddress);
          }
          final String _tmpFactoryAddress;
          if (_stmt.isNull(_columnIndexOfFactoryAddress)) {
            _tmpFactoryAddress = null;
          } else {
            _tmpFactoryAddress = _stmt.getText(_columnIndexOfFactoryAddress);
          }
          final String _tmpFallBackHandlerAddress;
          if (_stmt.isNull(_columnIndexOfFallBackHandlerAddress)) {
            _tmpFallBackHandlerAddress = null;
          } else {
            _tmpFallBackHandlerAddress = _stmt.getText(_columnIndexOfFallBackHandlerAddress);
          }
          final String _tmpImplementationAddress;
          if (_stmt.isNull(_columnIndexOfImplementationAddress)) {
            _tmpImplementationAddress = null;
          } else {
            _tmpImplementationAddress = _stmt.getText(_columnIndexOfImplementationAddress);
          }
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final boolean _tmpIsDeployed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeployed));
          _tmpIsDeployed = _tmp != 0;
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final String _tmpSmartAccountAddress;
          if (_stmt.isNull(_columnIndexOfSmartAccountAddress)) {
            _tmpSmartAccountAddress = null;
          } else {
            _tmpSmartAccountAddress = _stmt.getText(_columnIndexOfSmartAccountAddress);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          final String _tmpVersion;
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion);
          }
          _result = new SmartAccountInfoTable(_tmpChainId,_tmpCreatedAt,_tmpEntryPointAddress,_tmpEoaAddress,_tmpFactoryAddress,_tmpFallBackHandlerAddress,_tmpImplementationAddress,_tmpIndex,_tmpIsDeployed,_tmpOwner,_tmpSmartAccountAddress,_tmpUpdatedAt,_tmpVersion);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public String getSmartAddress(final String eoaAddress) {
    final String _sql = "SELECT smartAccountAddress FROM smart_account_info WHERE lower(eoaAddress) = lower(?) LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (eoaAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, eoaAddress);
        }
        final String _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
