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
import com.zendetor.api.infrastructure.db.table.TransInfo;
import com.zendetor.api.infrastructure.db.table.TransResultDataConverter;
import com.zendetor.api.infrastructure.net.data.resp.TransResultData;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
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
public final class TransDao_Impl implements TransDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TransInfo> __insertAdapterOfTransInfo;

  private final TransResultDataConverter __transResultDataConverter = new TransResultDataConverter();

  private final EntityDeleteOrUpdateAdapter<TransInfo> __deleteAdapterOfTransInfo;

  private final EntityDeleteOrUpdateAdapter<TransInfo> __updateAdapterOfTransInfo;

  public TransDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTransInfo = new EntityInsertAdapter<TransInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `trans_info` (`publicKey`,`chainName`,`chainId`,`type`,`lamportsChange`,`lamportsFee`,`signature`,`blockTime`,`status`,`data`,`mint`,`from`,`to`,`amountTransfered`,`lamportsTransfered`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfo entity) {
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
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        statement.bindLong(5, entity.getLamportsChange());
        statement.bindLong(6, entity.getLamportsFee());
        if (entity.getSignature() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSignature());
        }
        statement.bindLong(8, entity.getBlockTime());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        final String _tmp = __transResultDataConverter.objToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getMint() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMint());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTo());
        }
        if (entity.getAmountTransfered() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getAmountTransfered());
        }
        if (entity.getLamportsTransfered() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLamportsTransfered());
        }
      }
    };
    this.__deleteAdapterOfTransInfo = new EntityDeleteOrUpdateAdapter<TransInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `trans_info` WHERE `publicKey` = ? AND `chainName` = ? AND `chainId` = ? AND `signature` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfo entity) {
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
        if (entity.getSignature() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSignature());
        }
      }
    };
    this.__updateAdapterOfTransInfo = new EntityDeleteOrUpdateAdapter<TransInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `trans_info` SET `publicKey` = ?,`chainName` = ?,`chainId` = ?,`type` = ?,`lamportsChange` = ?,`lamportsFee` = ?,`signature` = ?,`blockTime` = ?,`status` = ?,`data` = ?,`mint` = ?,`from` = ?,`to` = ?,`amountTransfered` = ?,`lamportsTransfered` = ? WHERE `publicKey` = ? AND `chainName` = ? AND `chainId` = ? AND `signature` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TransInfo entity) {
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
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        statement.bindLong(5, entity.getLamportsChange());
        statement.bindLong(6, entity.getLamportsFee());
        if (entity.getSignature() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSignature());
        }
        statement.bindLong(8, entity.getBlockTime());
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getStatus());
        }
        final String _tmp = __transResultDataConverter.objToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        if (entity.getMint() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMint());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTo());
        }
        if (entity.getAmountTransfered() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getAmountTransfered());
        }
        if (entity.getLamportsTransfered() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLamportsTransfered());
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getChainName());
        }
        statement.bindLong(18, entity.getChainId());
        if (entity.getSignature() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSignature());
        }
      }
    };
  }

  @Override
  public Object insert(final TransInfo token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTransInfo.insert(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TransInfo> tokens,
      final Continuation<? super Unit> $completion) {
    if (tokens == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTransInfo.insert(_connection, tokens);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final TransInfo token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfTransInfo.handle(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final TransInfo token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfTransInfo.handle(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAllSolTrans(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super List<TransInfo>> $completion) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? order by blockTime desc ";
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
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
        final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
        final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
        final List<TransInfo> _result = new ArrayList<TransInfo>();
        while (_stmt.step()) {
          final TransInfo _item;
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpLamportsChange;
          _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
          final long _tmpLamportsFee;
          _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final long _tmpBlockTime;
          _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final TransResultData _tmpData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          _tmpData = __transResultDataConverter.stringToObj(_tmp);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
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
          final Long _tmpAmountTransfered;
          if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
            _tmpAmountTransfered = null;
          } else {
            _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
          }
          final Long _tmpLamportsTransfered;
          if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
            _tmpLamportsTransfered = null;
          } else {
            _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
          }
          _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllTokenTrans(final String publicKey, final String chainName, final long chainId,
      final String mint, final Continuation<? super List<TransInfo>> $completion) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and mint=? order by blockTime desc ";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
        final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
        final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
        final List<TransInfo> _result = new ArrayList<TransInfo>();
        while (_stmt.step()) {
          final TransInfo _item;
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpLamportsChange;
          _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
          final long _tmpLamportsFee;
          _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final long _tmpBlockTime;
          _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final TransResultData _tmpData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          _tmpData = __transResultDataConverter.stringToObj(_tmp);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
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
          final Long _tmpAmountTransfered;
          if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
            _tmpAmountTransfered = null;
          } else {
            _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
          }
          final Long _tmpLamportsTransfered;
          if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
            _tmpLamportsTransfered = null;
          } else {
            _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
          }
          _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, TransInfo> getFailTrans(final String publicKey,
      final String chainName, final long chainId) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and status = 'failed' order by blockTime desc";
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
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getFailTransByMint(final String publicKey,
      final String chainName, final long chainId, final String mint) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and status = 'failed' and upper(mint)=upper(?) order by blockTime desc";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getInTrans(final String publicKey, final String chainName,
      final long chainId, final String to) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and ((`from` = ? and IFNULL(lamportsTransfered,0)<=0) or (`to`=? and IFNULL(lamportsTransfered,0)>=0)) order by blockTime desc";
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
        _argIndex = 5;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getInTransByMint(final String publicKey,
      final String chainName, final long chainId, final String to, final String mint) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(mint)=upper(?) and ((`from` = ? and IFNULL(amountTransfered,0)<=0) or (`to`=? and IFNULL(amountTransfered,0)>=0)) order by blockTime desc";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        _argIndex = 5;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        _argIndex = 6;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getOutTrans(final String publicKey,
      final String chainName, final long chainId, final String from) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and ((`from` = ? and IFNULL(lamportsTransfered,0)>0) or (`to`=? and IFNULL(lamportsTransfered,0)<0)) order by blockTime desc";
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
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getOutTransByMint(final String publicKey,
      final String chainName, final long chainId, final String from, final String mint) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and upper(mint)=upper(?) and ((`from` = ? and IFNULL(amountTransfered,0)>0) or (`to`=? and IFNULL(amountTransfered,0)<0))  order by blockTime desc";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        _argIndex = 5;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        _argIndex = 6;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getAllTrans(final String publicKey,
      final String chainName, final long chainId) {
    final String _sql = "SELECT * FROM trans_info where publicKey=? and chainName =? and chainId=? order by blockTime desc ";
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
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public PagingSource<Integer, TransInfo> getAllTransByMint(final String publicKey,
      final String chainName, final long chainId, final String mint) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? and mint=? order by blockTime desc ";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TransInfo>(_rawQuery, __db, "trans_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TransInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
            final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
            final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
            final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
            final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
            final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
            final List<TransInfo> _result = new ArrayList<TransInfo>();
            while (_stmt.step()) {
              final TransInfo _item;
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
              final String _tmpType;
              if (_stmt.isNull(_columnIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _stmt.getText(_columnIndexOfType);
              }
              final long _tmpLamportsChange;
              _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
              final long _tmpLamportsFee;
              _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
              final String _tmpSignature;
              if (_stmt.isNull(_columnIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _stmt.getText(_columnIndexOfSignature);
              }
              final long _tmpBlockTime;
              _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
              final String _tmpStatus;
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_columnIndexOfStatus);
              }
              final TransResultData _tmpData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfData);
              }
              _tmpData = __transResultDataConverter.stringToObj(_tmp);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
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
              final Long _tmpAmountTransfered;
              if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
                _tmpAmountTransfered = null;
              } else {
                _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
              }
              final Long _tmpLamportsTransfered;
              if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
                _tmpLamportsTransfered = null;
              } else {
                _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
              }
              _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public Object getOldestSignature(final Continuation<? super String> $completion) {
    final String _sql = "SELECT signature from trans_info ORDER by blockTime LIMIT 1";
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
  public Object getRecentTran(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super TransInfo> $completion) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? order by blockTime desc ";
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
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
        final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
        final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
        final TransInfo _result;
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpLamportsChange;
          _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
          final long _tmpLamportsFee;
          _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final long _tmpBlockTime;
          _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final TransResultData _tmpData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          _tmpData = __transResultDataConverter.stringToObj(_tmp);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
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
          final Long _tmpAmountTransfered;
          if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
            _tmpAmountTransfered = null;
          } else {
            _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
          }
          final Long _tmpLamportsTransfered;
          if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
            _tmpLamportsTransfered = null;
          } else {
            _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
          }
          _result = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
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
  public Object testGetAllTrans(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super List<TransInfo>> $completion) {
    final String _sql = "SELECT * FROM trans_info where upper(publicKey)=upper(?) and chainName =? and chainId=? order by blockTime desc ";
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
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfLamportsChange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsChange");
        final int _columnIndexOfLamportsFee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsFee");
        final int _columnIndexOfSignature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "signature");
        final int _columnIndexOfBlockTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockTime");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
        final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
        final int _columnIndexOfAmountTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTransfered");
        final int _columnIndexOfLamportsTransfered = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lamportsTransfered");
        final List<TransInfo> _result = new ArrayList<TransInfo>();
        while (_stmt.step()) {
          final TransInfo _item;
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
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpLamportsChange;
          _tmpLamportsChange = _stmt.getLong(_columnIndexOfLamportsChange);
          final long _tmpLamportsFee;
          _tmpLamportsFee = _stmt.getLong(_columnIndexOfLamportsFee);
          final String _tmpSignature;
          if (_stmt.isNull(_columnIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_columnIndexOfSignature);
          }
          final long _tmpBlockTime;
          _tmpBlockTime = _stmt.getLong(_columnIndexOfBlockTime);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final TransResultData _tmpData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          _tmpData = __transResultDataConverter.stringToObj(_tmp);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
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
          final Long _tmpAmountTransfered;
          if (_stmt.isNull(_columnIndexOfAmountTransfered)) {
            _tmpAmountTransfered = null;
          } else {
            _tmpAmountTransfered = _stmt.getLong(_columnIndexOfAmountTransfered);
          }
          final Long _tmpLamportsTransfered;
          if (_stmt.isNull(_columnIndexOfLamportsTransfered)) {
            _tmpLamportsTransfered = null;
          } else {
            _tmpLamportsTransfered = _stmt.getLong(_columnIndexOfLamportsTransfered);
          }
          _item = new TransInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpType,_tmpLamportsChange,_tmpLamportsFee,_tmpSignature,_tmpBlockTime,_tmpStatus,_tmpData,_tmpMint,_tmpFrom,_tmpTo,_tmpAmountTransfered,_tmpLamportsTransfered);
          _result.add(_item);
        }
        return _result;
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
