package com.zendetor.api.infrastructure.db.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import java.lang.Class;
import java.lang.Integer;
import java.lang.NullPointerException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class EvmTransDao_Impl implements EvmTransDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TransInfoEvm> __insertAdapterOfTransInfoEvm;

  private final EntityDeleteOrUpdateAdapter<TransInfoEvm> __deleteAdapterOfTransInfoEvm;

  private final EntityDeleteOrUpdateAdapter<TransInfoEvm> __updateAdapterOfTransInfoEvm;

  public EvmTransDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTransInfoEvm = new EntityInsertAdapter<TransInfoEvm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trans_info_evm` (`publicKey`,`chainName`,`chainId`,`from`,`to`,`hash`,`value`,`data`,`gasLimit`,`gasSpent`,`gasPrice`,`fees`,`type`,`nonce`,`maxPriorityFeePerGas`,`maxFeePerGas`,`timestamp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfoEvm entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChainName());
        }
        statement.bindLong(3, entity.getChainId());
        if (entity.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTo());
        }
        if (entity.getHash() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getHash());
        }
        if (entity.getValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getValue());
        }
        if (entity.getData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getData());
        }
        if (entity.getGasLimit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGasLimit());
        }
        if (entity.getGasSpent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getGasSpent());
        }
        if (entity.getGasPrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGasPrice());
        }
        if (entity.getFees() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFees());
        }
        if (entity.getType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getType());
        }
        if (entity.getNonce() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNonce());
        }
        if (entity.getMaxPriorityFeePerGas() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getMaxPriorityFeePerGas());
        }
        if (entity.getMaxFeePerGas() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getMaxFeePerGas());
        }
        statement.bindLong(17, entity.getTimestamp());
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getStatus());
        }
      }
    };
    this.__deleteAdapterOfTransInfoEvm = new EntityDeleteOrUpdateAdapter<TransInfoEvm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `trans_info_evm` WHERE `publicKey` = ? AND `chainName` = ? AND `chainId` = ? AND `hash` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfoEvm entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChainName());
        }
        statement.bindLong(3, entity.getChainId());
        if (entity.getHash() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHash());
        }
      }
    };
    this.__updateAdapterOfTransInfoEvm = new EntityDeleteOrUpdateAdapter<TransInfoEvm>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `trans_info_evm` SET `publicKey` = ?,`chainName` = ?,`chainId` = ?,`from` = ?,`to` = ?,`hash` = ?,`value` = ?,`data` = ?,`gasLimit` = ?,`gasSpent` = ?,`gasPrice` = ?,`fees` = ?,`type` = ?,`nonce` = ?,`maxPriorityFeePerGas` = ?,`maxFeePerGas` = ?,`timestamp` = ?,`status` = ? WHERE `publicKey` = ? AND `chainName` = ? AND `chainId` = ? AND `hash` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfoEvm entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChainName());
        }
        statement.bindLong(3, entity.getChainId());
        if (entity.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTo());
        }
        if (entity.getHash() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getHash());
        }
        if (entity.getValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getValue());
        }
        if (entity.getData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getData());
        }
        if (entity.getGasLimit() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getGasLimit());
        }
        if (entity.getGasSpent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getGasSpent());
        }
        if (entity.getGasPrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGasPrice());
        }
        if (entity.getFees() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFees());
        }
        if (entity.getType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getType());
        }
        if (entity.getNonce() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getNonce());
        }
        if (entity.getMaxPriorityFeePerGas() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getMaxPriorityFeePerGas());
        }
        if (entity.getMaxFeePerGas() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getMaxFeePerGas());
        }
        statement.bindLong(17, entity.getTimestamp());
        if (entity.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getStatus());
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getChainName());
        }
        statement.bindLong(21, entity.getChainId());
        if (entity.getHash() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getHash());
        }
      }
    };
  }

  @Override
  public Object insert(final TransInfoEvm token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTransInfoEvm.insert(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TransInfoEvm> tokens,
      final Continuation<? super Unit> $completion) {
    if (tokens == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTransInfoEvm.insert(_connection, tokens);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final TransInfoEvm token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfTransInfoEvm.handle(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final TransInfoEvm token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfTransInfoEvm.handle(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getAllTrans(final String publicKey,
      final String chainName, final long chainId) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? order by status asc ,timestamp desc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object getAllEvmTrans(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super List<TransInfoEvm>> $completion) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? order by status asc ,timestamp desc";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
        final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
        final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
        final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
        final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
        while (_stmt.step()) {
          final TransInfoEvm _item;
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          final String _tmpTo;
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _stmt.getText(_columnIndexOfTo);
          }
          final String _tmpHash;
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpData;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData);
          }
          final String _tmpGasLimit;
          if (_stmt.isNull(_columnIndexOfGasLimit)) {
            _tmpGasLimit = null;
          } else {
            _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
          }
          final String _tmpGasSpent;
          if (_stmt.isNull(_columnIndexOfGasSpent)) {
            _tmpGasSpent = null;
          } else {
            _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
          }
          final String _tmpGasPrice;
          if (_stmt.isNull(_columnIndexOfGasPrice)) {
            _tmpGasPrice = null;
          } else {
            _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
          }
          final String _tmpFees;
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmpFees = null;
          } else {
            _tmpFees = _stmt.getText(_columnIndexOfFees);
          }
          final Integer _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          }
          final String _tmpNonce;
          if (_stmt.isNull(_columnIndexOfNonce)) {
            _tmpNonce = null;
          } else {
            _tmpNonce = _stmt.getText(_columnIndexOfNonce);
          }
          final String _tmpMaxPriorityFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
            _tmpMaxPriorityFeePerGas = null;
          } else {
            _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
          }
          final String _tmpMaxFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
            _tmpMaxFeePerGas = null;
          } else {
            _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final Integer _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getInTrans(final String publicKey,
      final String chainName, final long chainId, final String from) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`from`) != upper(?)  order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getOutTrans(final String publicKey,
      final String chainName, final long chainId, final String from) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`from`) = upper(?)  order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getFailTrans(final String publicKey,
      final String chainName, final long chainId) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and status = 4 order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object getRecentTran(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super TransInfoEvm> $completion) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`to`)!=upper(?) order by status asc ,timestamp desc limit 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
        final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
        final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
        final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
        final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final TransInfoEvm _result;
        if (_stmt.step()) {
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          final String _tmpTo;
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _stmt.getText(_columnIndexOfTo);
          }
          final String _tmpHash;
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpData;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData);
          }
          final String _tmpGasLimit;
          if (_stmt.isNull(_columnIndexOfGasLimit)) {
            _tmpGasLimit = null;
          } else {
            _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
          }
          final String _tmpGasSpent;
          if (_stmt.isNull(_columnIndexOfGasSpent)) {
            _tmpGasSpent = null;
          } else {
            _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
          }
          final String _tmpGasPrice;
          if (_stmt.isNull(_columnIndexOfGasPrice)) {
            _tmpGasPrice = null;
          } else {
            _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
          }
          final String _tmpFees;
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmpFees = null;
          } else {
            _tmpFees = _stmt.getText(_columnIndexOfFees);
          }
          final Integer _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          }
          final String _tmpNonce;
          if (_stmt.isNull(_columnIndexOfNonce)) {
            _tmpNonce = null;
          } else {
            _tmpNonce = _stmt.getText(_columnIndexOfNonce);
          }
          final String _tmpMaxPriorityFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
            _tmpMaxPriorityFeePerGas = null;
          } else {
            _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
          }
          final String _tmpMaxFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
            _tmpMaxFeePerGas = null;
          } else {
            _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final Integer _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          _result = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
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
  public Object getOldestSignature(final Continuation<? super String> $completion) {
    final String _sql = "SELECT hash from trans_info_evm ORDER by timestamp LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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
    }, $completion);
  }

  @Override
  public Object getAllEvmTransByMint(final String publicKey, final String chainName,
      final long chainId, final String to,
      final Continuation<? super List<TransInfoEvm>> $completion) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`to`)=upper(?) order by timestamp desc, status asc ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
        final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
        final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
        final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
        final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
        while (_stmt.step()) {
          final TransInfoEvm _item;
          final String _tmpPublicKey;
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
          }
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          final String _tmpTo;
          if (_stmt.isNull(_columnIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _stmt.getText(_columnIndexOfTo);
          }
          final String _tmpHash;
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash);
          }
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          final String _tmpData;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _stmt.getText(_columnIndexOfData);
          }
          final String _tmpGasLimit;
          if (_stmt.isNull(_columnIndexOfGasLimit)) {
            _tmpGasLimit = null;
          } else {
            _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
          }
          final String _tmpGasSpent;
          if (_stmt.isNull(_columnIndexOfGasSpent)) {
            _tmpGasSpent = null;
          } else {
            _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
          }
          final String _tmpGasPrice;
          if (_stmt.isNull(_columnIndexOfGasPrice)) {
            _tmpGasPrice = null;
          } else {
            _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
          }
          final String _tmpFees;
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmpFees = null;
          } else {
            _tmpFees = _stmt.getText(_columnIndexOfFees);
          }
          final Integer _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          }
          final String _tmpNonce;
          if (_stmt.isNull(_columnIndexOfNonce)) {
            _tmpNonce = null;
          } else {
            _tmpNonce = _stmt.getText(_columnIndexOfNonce);
          }
          final String _tmpMaxPriorityFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
            _tmpMaxPriorityFeePerGas = null;
          } else {
            _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
          }
          final String _tmpMaxFeePerGas;
          if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
            _tmpMaxFeePerGas = null;
          } else {
            _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final Integer _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          }
          _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getAllTransByMint(final String publicKey,
      final String chainName, final long chainId, final String to) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`to`)=upper(?) order by timestamp desc, status asc ";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getInTransByMint(final String publicKey,
      final String chainName, final long chainId, final String from, final String to) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`from`) != upper(?) and upper(`to`)=upper(?) order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        _argIndex = 5;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getOutTransByMint(final String publicKey,
      final String chainName, final long chainId, final String from, final String to) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(`from`) = upper(?) and upper(`to`)=upper(?) order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        _argIndex = 5;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public PagingSource<Integer, TransInfoEvm> getFailTransByMint(final String publicKey,
      final String chainName, final long chainId, final String to) {
    final String _sql = "SELECT * FROM trans_info_evm where upper(publicKey)=upper(?) and chainName =? and chainId=? and status = 4 and upper(`to`)=upper(?) order by timestamp desc, status asc";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 2;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 4;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfoEvm>(_rawQuery, __db, "trans_info_evm") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfoEvm>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
            final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfGasLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasLimit");
            final int _columnIndexOfGasSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasSpent");
            final int _columnIndexOfGasPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gasPrice");
            final int _columnIndexOfFees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fees");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
            final int _columnIndexOfMaxPriorityFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPriorityFeePerGas");
            final int _columnIndexOfMaxFeePerGas = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxFeePerGas");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final List<TransInfoEvm> _result = new ArrayList<TransInfoEvm>();
            while (_stmt.step()) {
              final TransInfoEvm _item;
              final String _tmpPublicKey;
              if (_stmt.isNull(_columnIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _stmt.getText(_columnIndexOfPublicKey);
              }
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpFrom;
              if (_stmt.isNull(_columnIndexOfFrom)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = _stmt.getText(_columnIndexOfFrom);
              }
              final String _tmpTo;
              if (_stmt.isNull(_columnIndexOfTo)) {
                _tmpTo = null;
              } else {
                _tmpTo = _stmt.getText(_columnIndexOfTo);
              }
              final String _tmpHash;
              if (_stmt.isNull(_columnIndexOfHash)) {
                _tmpHash = null;
              } else {
                _tmpHash = _stmt.getText(_columnIndexOfHash);
              }
              final String _tmpValue;
              if (_stmt.isNull(_columnIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfValue);
              }
              final String _tmpData;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _stmt.getText(_columnIndexOfData);
              }
              final String _tmpGasLimit;
              if (_stmt.isNull(_columnIndexOfGasLimit)) {
                _tmpGasLimit = null;
              } else {
                _tmpGasLimit = _stmt.getText(_columnIndexOfGasLimit);
              }
              final String _tmpGasSpent;
              if (_stmt.isNull(_columnIndexOfGasSpent)) {
                _tmpGasSpent = null;
              } else {
                _tmpGasSpent = _stmt.getText(_columnIndexOfGasSpent);
              }
              final String _tmpGasPrice;
              if (_stmt.isNull(_columnIndexOfGasPrice)) {
                _tmpGasPrice = null;
              } else {
                _tmpGasPrice = _stmt.getText(_columnIndexOfGasPrice);
              }
              final String _tmpFees;
              if (_stmt.isNull(_columnIndexOfFees)) {
                _tmpFees = null;
              } else {
                _tmpFees = _stmt.getText(_columnIndexOfFees);
              }
              final Integer _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
              }
              final String _tmpNonce;
              if (_stmt.isNull(_columnIndexOfNonce)) {
                _tmpNonce = null;
              } else {
                _tmpNonce = _stmt.getText(_columnIndexOfNonce);
              }
              final String _tmpMaxPriorityFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxPriorityFeePerGas)) {
                _tmpMaxPriorityFeePerGas = null;
              } else {
                _tmpMaxPriorityFeePerGas = _stmt.getText(_columnIndexOfMaxPriorityFeePerGas);
              }
              final String _tmpMaxFeePerGas;
              if (_stmt.isNull(_columnIndexOfMaxFeePerGas)) {
                _tmpMaxFeePerGas = null;
              } else {
                _tmpMaxFeePerGas = _stmt.getText(_columnIndexOfMaxFeePerGas);
              }
              final long _tmpTimestamp;
              _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
              final Integer _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
              }
              _item = new TransInfoEvm(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpFrom,_tmpTo,_tmpHash,_tmpValue,_tmpData,_tmpGasLimit,_tmpGasSpent,_tmpGasPrice,_tmpFees,_tmpType,_tmpNonce,_tmpMaxPriorityFeePerGas,_tmpMaxFeePerGas,_tmpTimestamp,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object deleteAllTempTrans(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from trans_info_evm where status == 0 or status ==1 ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
