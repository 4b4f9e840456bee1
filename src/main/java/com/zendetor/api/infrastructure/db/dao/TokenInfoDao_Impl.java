package com.zendetor.api.infrastructure.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.api.infrastructure.db.dao.converter.BigIntegerConverter;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.TokenInfo;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
import java.lang.Integer;
import java.lang.NullPointerException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TokenInfoDao_Impl implements TokenInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TokenInfo> __insertAdapterOfTokenInfo;

  private final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

  private final EntityDeleteOrUpdateAdapter<TokenInfo> __updateAdapterOfTokenInfo;

  public TokenInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTokenInfo = new EntityInsertAdapter<TokenInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `token_info` (`publicKey`,`chainName`,`chainId`,`address`,`tokenSymbol`,`amount`,`decimals`,`displayState`,`updateTime`,`divideDecimals`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TokenInfo entity) {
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
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getTokenSymbol() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTokenSymbol());
        }
        final String _tmp = __bigIntegerConverter.objToString(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        statement.bindLong(7, entity.getDecimals());
        statement.bindLong(8, entity.getDisplayState());
        statement.bindLong(9, entity.getUpdateTime());
        final String _tmp_1 = __bigIntegerConverter.objToString(entity.getDivideDecimals());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfTokenInfo = new EntityDeleteOrUpdateAdapter<TokenInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `token_info` SET `publicKey` = ?,`chainName` = ?,`chainId` = ?,`address` = ?,`tokenSymbol` = ?,`amount` = ?,`decimals` = ?,`displayState` = ?,`updateTime` = ?,`divideDecimals` = ? WHERE `publicKey` = ? AND `chainName` = ? AND `chainId` = ? AND `address` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TokenInfo entity) {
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
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getTokenSymbol() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTokenSymbol());
        }
        final String _tmp = __bigIntegerConverter.objToString(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        statement.bindLong(7, entity.getDecimals());
        statement.bindLong(8, entity.getDisplayState());
        statement.bindLong(9, entity.getUpdateTime());
        final String _tmp_1 = __bigIntegerConverter.objToString(entity.getDivideDecimals());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        if (entity.getPublicKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPublicKey());
        }
        if (entity.getChainName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getChainName());
        }
        statement.bindLong(13, entity.getChainId());
        if (entity.getAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getAddress());
        }
      }
    };
  }

  @Override
  public Object insert(final TokenInfo token, final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTokenInfo.insert(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<TokenInfo> tokens,
      final Continuation<? super Unit> $completion) {
    if (tokens == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTokenInfo.insert(_connection, tokens);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertSeparateAddress(final TokenInfo token,
      final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfTokenInfo.insert(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateAll(final List<TokenInfo> token,
      final Continuation<? super Unit> $completion) {
    if (token == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfTokenInfo.handleMultiple(_connection, token);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, TokenInfoJoinSplTokenRates> getAllSelectedList(
      final String publicKey, final String chainName, final long chainId,
      final List<Integer> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `publicKey`, `chainName`, `chainId`, `address`, `tokenSymbol`, `amount`, `decimals`, `displayState`, `updateTime`, `divideDecimals`, `symbol`, `logoURI`, `rate`, `change24` FROM (SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(");
    _stringBuilder.append("?");
    _stringBuilder.append(") and token.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and token.chainId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and spl.source in (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by token.address ='native' desc,total desc, sortAmount desc,token.updateTime desc )");
    final String _sql = _stringBuilder.toString();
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
        for (Integer _item : sources) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TokenInfoJoinSplTokenRates>(_rawQuery, __db, "token_info", "spl_token", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TokenInfoJoinSplTokenRates>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
            final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
            final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
            final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
            while (_stmt.step()) {
              final TokenInfoJoinSplTokenRates _item;
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpLogoURI;
              if (_stmt.isNull(_columnIndexOfLogoURI)) {
                _tmpLogoURI = null;
              } else {
                _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
              }
              final Double _tmpRate;
              if (_stmt.isNull(_columnIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              }
              final double _tmpChange24;
              _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
              final TokenInfo _tmpTokenInfo;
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
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpTokenSymbol;
              if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null;
              } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
              }
              final BigInteger _tmpAmount;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfAmount);
              }
              _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final int _tmpDisplayState;
              _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              final long _tmpUpdateTime;
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
              final BigInteger _tmpDivideDecimals;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
              }
              _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
              _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
              _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public PagingSource<Integer, TokenInfoJoinSplTokenRates> getAllSelectedListByDisplayTokenList(
      final String publicKey, final String chainName, final long chainId,
      final List<String> displayTokenList, final List<Integer> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `publicKey`, `chainName`, `chainId`, `address`, `tokenSymbol`, `amount`, `decimals`, `displayState`, `updateTime`, `divideDecimals`, `symbol`, `logoURI`, `rate`, `change24` FROM (SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(");
    _stringBuilder.append("?");
    _stringBuilder.append(") and token.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and token.chainId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and token.address in  (");
    final int _inputSize = displayTokenList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and spl.source in (");
    final int _inputSize_1 = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") order by token.address ='native' desc,total desc, sortAmount desc,token.updateTime desc )");
    final String _sql = _stringBuilder.toString();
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
        for (String _item : displayTokenList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _argIndex = 4 + _inputSize;
        for (Integer _item_1 : sources) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item_1);
          }
          _argIndex++;
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TokenInfoJoinSplTokenRates>(_rawQuery, __db, "token_info", "spl_token", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TokenInfoJoinSplTokenRates>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
            final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
            final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
            final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
            while (_stmt.step()) {
              final TokenInfoJoinSplTokenRates _item;
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpLogoURI;
              if (_stmt.isNull(_columnIndexOfLogoURI)) {
                _tmpLogoURI = null;
              } else {
                _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
              }
              final Double _tmpRate;
              if (_stmt.isNull(_columnIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              }
              final double _tmpChange24;
              _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
              final TokenInfo _tmpTokenInfo;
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
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpTokenSymbol;
              if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null;
              } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
              }
              final BigInteger _tmpAmount;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfAmount);
              }
              _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final int _tmpDisplayState;
              _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              final long _tmpUpdateTime;
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
              final BigInteger _tmpDivideDecimals;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
              }
              _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
              _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
              _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public PagingSource<Integer, TokenInfoJoinSplTokenRates> getAllSelectedListByLike(
      final String publicKey, final String chainName, final long chainId, final String symbolName,
      final String ignoreAddress) {
    final String _sql = "SELECT `publicKey`, `chainName`, `chainId`, `address`, `tokenSymbol`, `amount`, `decimals`, `displayState`, `updateTime`, `divideDecimals`, `symbol`, `logoURI`, `rate`, `change24` FROM (SELECT token.*, token.amount*rates.rate total,symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.address)!=upper(?) and upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=? and (spl.symbol like '%'||?||'%' or IFNULL(spl.name,token.address) like '%'||?||'%')  order by token.address ='native' desc,total desc, token.amount desc,token.updateTime desc )";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (ignoreAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ignoreAddress);
        }
        _argIndex = 2;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 3;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 5;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 6;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TokenInfoJoinSplTokenRates>(_rawQuery, __db, "token_info", "spl_token", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TokenInfoJoinSplTokenRates>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
            final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
            final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
            final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
            while (_stmt.step()) {
              final TokenInfoJoinSplTokenRates _item;
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpLogoURI;
              if (_stmt.isNull(_columnIndexOfLogoURI)) {
                _tmpLogoURI = null;
              } else {
                _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
              }
              final Double _tmpRate;
              if (_stmt.isNull(_columnIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              }
              final double _tmpChange24;
              _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
              final TokenInfo _tmpTokenInfo;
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
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpTokenSymbol;
              if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null;
              } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
              }
              final BigInteger _tmpAmount;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfAmount);
              }
              _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final int _tmpDisplayState;
              _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              final long _tmpUpdateTime;
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
              final BigInteger _tmpDivideDecimals;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
              }
              _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
              _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
              _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public PagingSource<Integer, TokenInfoJoinSplTokenRates> getAllSelectedListByPriorityTokenList(
      final String publicKey, final String chainName, final long chainId,
      final List<String> priorityTokenList, final List<Integer> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `publicKey`, `chainName`, `chainId`, `address`, `tokenSymbol`, `amount`, `decimals`, `displayState`, `updateTime`, `divideDecimals`, `symbol`, `logoURI`, `rate`, `change24` FROM (SELECT token.*,token.amount*rates.rate/token.divideDecimals total,CAST(IFNULL(token.amount,0) AS FLOAT)/IFNULL(token.divideDecimals,1) sortAmount,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(");
    _stringBuilder.append("?");
    _stringBuilder.append(") and token.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and token.chainId=");
    _stringBuilder.append("?");
    _stringBuilder.append("  and spl.source in (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by token.address ='native' desc,token.address in (");
    final int _inputSize_1 = priorityTokenList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") desc ,total desc, sortAmount desc,token.updateTime desc )");
    final String _sql = _stringBuilder.toString();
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
        for (Integer _item : sources) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _argIndex = 4 + _inputSize;
        for (String _item_1 : priorityTokenList) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_1);
          }
          _argIndex++;
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TokenInfoJoinSplTokenRates>(_rawQuery, __db, "token_info", "spl_token", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TokenInfoJoinSplTokenRates>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
            final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
            final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
            final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
            while (_stmt.step()) {
              final TokenInfoJoinSplTokenRates _item;
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpLogoURI;
              if (_stmt.isNull(_columnIndexOfLogoURI)) {
                _tmpLogoURI = null;
              } else {
                _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
              }
              final Double _tmpRate;
              if (_stmt.isNull(_columnIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              }
              final double _tmpChange24;
              _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
              final TokenInfo _tmpTokenInfo;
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
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpTokenSymbol;
              if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null;
              } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
              }
              final BigInteger _tmpAmount;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfAmount);
              }
              _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final int _tmpDisplayState;
              _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              final long _tmpUpdateTime;
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
              final BigInteger _tmpDivideDecimals;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
              }
              _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
              _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
              _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public LiveData<List<TokenInfoJoinSplTokenRates>> getAllSelectedListLiveData(
      final String publicKey, final String chainName, final long chainId) {
    final String _sql = "SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2 ) and upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=? and spl.source!=-1 ";
    return __db.getInvalidationTracker().createLiveData(new String[] {"token_info", "spl_token",
        "rates"}, false, (_connection) -> {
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
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
        final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
        final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
        while (_stmt.step()) {
          final TokenInfoJoinSplTokenRates _item;
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final Double _tmpRate;
          if (_stmt.isNull(_columnIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _stmt.getDouble(_columnIndexOfRate);
          }
          final double _tmpChange24;
          _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
          final TokenInfo _tmpTokenInfo;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
          _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getAllSelectedListOnce(final String publicKey, final String chainName,
      final long chainId,
      final Continuation<? super List<TokenInfoJoinSplTokenRates>> $completion) {
    final String _sql = "SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where (token.displayState = 1 or token.displayState = 2 ) and upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=?";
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
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
        final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
        final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
        while (_stmt.step()) {
          final TokenInfoJoinSplTokenRates _item;
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final Double _tmpRate;
          if (_stmt.isNull(_columnIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _stmt.getDouble(_columnIndexOfRate);
          }
          final double _tmpChange24;
          _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
          final TokenInfo _tmpTokenInfo;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
          _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllTokenInfo(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super List<TokenInfoJoinSplTokenRates>> $completion) {
    final String _sql = "SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=? ORDER BY  token.updateTime desc";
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
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
        final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
        final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
        while (_stmt.step()) {
          final TokenInfoJoinSplTokenRates _item;
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final Double _tmpRate;
          if (_stmt.isNull(_columnIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _stmt.getDouble(_columnIndexOfRate);
          }
          final double _tmpChange24;
          _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
          final TokenInfo _tmpTokenInfo;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
          _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object isSeparateAddressExist(final String chainName, final long chainId,
      final int displayState, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT address from token_info where chainName=? and chainId=?  and displayState = ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, displayState);
        final Boolean _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp == null ? null : _tmp != 0;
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
  public Object getAllDisplayedCount(final String publicKey, final String chainName,
      final long chainId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(address) FROM token_info where (displayState = 1 or displayState = 2) and upper(publicKey)=upper(?) and chainName=? and chainId=?";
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
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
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
  public Object getAllDisplayed(final String publicKey, final String chainName, final long chainId,
      final Continuation<? super List<TokenInfo>> $completion) {
    final String _sql = "SELECT * FROM token_info where (displayState = 1 or displayState = 2) and upper(publicKey)=upper(?) and chainName=? and chainId=?";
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
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final List<TokenInfo> _result = new ArrayList<TokenInfo>();
        while (_stmt.step()) {
          final TokenInfo _item;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _item = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getWalletTokenByAddress(final String publicKey, final String chainName,
      final long chainId, final String address, final Continuation<? super TokenInfo> $completion) {
    final String _sql = "SELECT * FROM token_info where upper(publicKey) = upper(?) and chainName = ? and chainId = ? and address = ? ";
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
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final TokenInfo _result;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _result = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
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
  public Object getTokenInfoJoinByAddress(final String publicKey, final String chainName,
      final long chainId, final String address,
      final Continuation<? super TokenInfoJoinSplTokenRates> $completion) {
    final String _sql = "SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and upper(token.address) = upper(rates.address) where (token.displayState = 1 or token.displayState = 2) and upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=? and upper(token.address)=upper(?)";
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
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
        final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
        final TokenInfoJoinSplTokenRates _result;
        if (_stmt.step()) {
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final Double _tmpRate;
          if (_stmt.isNull(_columnIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = _stmt.getDouble(_columnIndexOfRate);
          }
          final double _tmpChange24;
          _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
          final TokenInfo _tmpTokenInfo;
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
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpTokenSymbol;
          if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
            _tmpTokenSymbol = null;
          } else {
            _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
          }
          final BigInteger _tmpAmount;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfAmount);
          }
          _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final int _tmpDisplayState;
          _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final BigInteger _tmpDivideDecimals;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
          }
          _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
          _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
          _result = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public PagingSource<Integer, TokenInfoJoinSplTokenRates> getAllTokenListByLike(
      final String publicKey, final String chainName, final long chainId, final String symbolName) {
    final String _sql = "SELECT token.*,spl.symbol,spl.logoURI,rates.rate,rates.change24 FROM token_info as token LEFT JOIN spl_token as spl on spl.chainName = token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) LEFT JOIN rates on rates.chainName = token.chainName and rates.chainId = token.chainId and token.address = rates.address where upper(token.publicKey) = upper(?) and token.chainName=? and token.chainId=? and (spl.symbol like '%'||?||'%' or IFNULL(spl.name,token.address) like '%'||?||'%') ORDER BY  token.updateTime desc";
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
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 5;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<TokenInfoJoinSplTokenRates>(_rawQuery, __db, "token_info", "spl_token", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends TokenInfoJoinSplTokenRates>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfPublicKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publicKey");
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfTokenSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenSymbol");
            final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            final int _columnIndexOfDivideDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "divideDecimals");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rate");
            final int _columnIndexOfChange24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change24");
            final List<TokenInfoJoinSplTokenRates> _result = new ArrayList<TokenInfoJoinSplTokenRates>();
            while (_stmt.step()) {
              final TokenInfoJoinSplTokenRates _item;
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpLogoURI;
              if (_stmt.isNull(_columnIndexOfLogoURI)) {
                _tmpLogoURI = null;
              } else {
                _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
              }
              final Double _tmpRate;
              if (_stmt.isNull(_columnIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              }
              final double _tmpChange24;
              _tmpChange24 = _stmt.getDouble(_columnIndexOfChange24);
              final TokenInfo _tmpTokenInfo;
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
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final String _tmpTokenSymbol;
              if (_stmt.isNull(_columnIndexOfTokenSymbol)) {
                _tmpTokenSymbol = null;
              } else {
                _tmpTokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol);
              }
              final BigInteger _tmpAmount;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfAmount)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfAmount);
              }
              _tmpAmount = __bigIntegerConverter.stringToObj(_tmp);
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final int _tmpDisplayState;
              _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              final long _tmpUpdateTime;
              _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
              final BigInteger _tmpDivideDecimals;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfDivideDecimals)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfDivideDecimals);
              }
              _tmpDivideDecimals = __bigIntegerConverter.stringToObj(_tmp_1);
              _tmpTokenInfo = new TokenInfo(_tmpPublicKey,_tmpChainName,_tmpChainId,_tmpAddress,_tmpTokenSymbol,_tmpAmount,_tmpDecimals,_tmpDisplayState,_tmpUpdateTime,_tmpDivideDecimals);
              _item = new TokenInfoJoinSplTokenRates(_tmpTokenInfo,_tmpSymbol,_tmpLogoURI,_tmpRate,_tmpChange24);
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
  public Object deleteToken(final String publicKey, final String chainName, final long chainId,
      final String address, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from token_info where chainName=? and chainId=? and upper(publicKey)=upper(?) and address=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 3;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 4;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateState(final String publicKey, final String chainName, final long chainId,
      final String address, final int state, final long updateTime,
      final Continuation<? super Unit> $completion) {
    final String _sql = "update token_info set displayState =?,updateTime=? where upper(publicKey) =upper( ?)  and chainName = ? and chainId =? and address =? ";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 4;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 6;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object hidden(final String address, final Continuation<? super Unit> $completion) {
    final String _sql = "update token_info set displayState = -2 where address = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateDisplayStatus1(final Continuation<? super Unit> $completion) {
    final String _sql = "update token_info set displayState = -2 where displayState = -1 or displayState = 0 ";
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

  @Override
  public Object updateDisplayStatus2(final Continuation<? super Unit> $completion) {
    final String _sql = "update token_info set displayState = 2 where displayState = 1";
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

  @Override
  public Object updateHiddenStatus(final Continuation<? super Unit> $completion) {
    final String _sql = "update token_info set displayState = 2 where displayState = -3";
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
