package com.zendetor.api.infrastructure.db.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;
import com.zendetor.api.infrastructure.db.table.SplToken;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SplTokenDao_Impl implements SplTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SplToken> __insertAdapterOfSplToken;

  public SplTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSplToken = new EntityInsertAdapter<SplToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `spl_token` (`chainName`,`chainId`,`address`,`symbol`,`decimals`,`name`,`logoURI`,`source`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SplToken entity) {
        if (entity.getChainName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChainName());
        }
        statement.bindLong(2, entity.getChainId());
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSymbol());
        }
        statement.bindLong(5, entity.getDecimals());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        if (entity.getLogoURI() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLogoURI());
        }
        statement.bindLong(8, entity.getSource());
      }
    };
  }

  @Override
  public Object insert(final SplToken splToken, final Continuation<? super Unit> $completion) {
    if (splToken == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSplToken.insert(_connection, splToken);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertAll(final List<SplToken> splTokens,
      final Continuation<? super Unit> $completion) {
    if (splTokens == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSplToken.insert(_connection, splTokens);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, SplTokenJoinTokenInfo> getPagingSourceTokenAddedByLike(
      final String chainName, final long chainId, final String symbolName) {
    final String _sql = "SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and tb1.address = tb2.address where tb1.chainName=? and tb1.chainId = ? and (tb2.displayState= -1 or tb2.displayState = 2)  and (symbol like '%'||?||'%' or name like '%'||?||'%' )";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        int _argIndex = 1;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 3;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 4;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<SplTokenJoinTokenInfo>(_rawQuery, __db, "spl_token", "token_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends SplTokenJoinTokenInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final List<SplTokenJoinTokenInfo> _result = new ArrayList<SplTokenJoinTokenInfo>();
            while (_stmt.step()) {
              final SplTokenJoinTokenInfo _item;
              final Integer _tmpDisplayState;
              if (_stmt.isNull(_columnIndexOfDisplayState)) {
                _tmpDisplayState = null;
              } else {
                _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              }
              final SplToken _tmpSplToken;
              if (!(_stmt.isNull(_columnIndexOfChainName) && _stmt.isNull(_columnIndexOfChainId) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfSymbol) && _stmt.isNull(_columnIndexOfDecimals) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfLogoURI) && _stmt.isNull(_columnIndexOfSource))) {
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
                final String _tmpSymbol;
                if (_stmt.isNull(_columnIndexOfSymbol)) {
                  _tmpSymbol = null;
                } else {
                  _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                }
                final int _tmpDecimals;
                _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpLogoURI;
                if (_stmt.isNull(_columnIndexOfLogoURI)) {
                  _tmpLogoURI = null;
                } else {
                  _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
                }
                final int _tmpSource;
                _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
                _tmpSplToken = new SplToken(_tmpChainName,_tmpChainId,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpName,_tmpLogoURI,_tmpSource);
              } else {
                _tmpSplToken = null;
              }
              _item = new SplTokenJoinTokenInfo(_tmpSplToken,_tmpDisplayState);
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
  public PagingSource<Integer, SplTokenJoinTokenInfo> getPagingSourceHiddenToken(
      final String publicKey, final String chainName, final long chainId,
      final List<Integer> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and tb1.address = tb2.address and tb2.publicKey=");
    _stringBuilder.append("?");
    _stringBuilder.append(" where  tb1.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.chainId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.address!='native' and (tb2.displayState= -2 or tb2.displayState = -3)   and tb1.source in (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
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
    return new LimitOffsetPagingSource<SplTokenJoinTokenInfo>(_rawQuery, __db, "spl_token", "token_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends SplTokenJoinTokenInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final List<SplTokenJoinTokenInfo> _result = new ArrayList<SplTokenJoinTokenInfo>();
            while (_stmt.step()) {
              final SplTokenJoinTokenInfo _item;
              final Integer _tmpDisplayState;
              if (_stmt.isNull(_columnIndexOfDisplayState)) {
                _tmpDisplayState = null;
              } else {
                _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              }
              final SplToken _tmpSplToken;
              if (!(_stmt.isNull(_columnIndexOfChainName) && _stmt.isNull(_columnIndexOfChainId) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfSymbol) && _stmt.isNull(_columnIndexOfDecimals) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfLogoURI) && _stmt.isNull(_columnIndexOfSource))) {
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
                final String _tmpSymbol;
                if (_stmt.isNull(_columnIndexOfSymbol)) {
                  _tmpSymbol = null;
                } else {
                  _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                }
                final int _tmpDecimals;
                _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpLogoURI;
                if (_stmt.isNull(_columnIndexOfLogoURI)) {
                  _tmpLogoURI = null;
                } else {
                  _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
                }
                final int _tmpSource;
                _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
                _tmpSplToken = new SplToken(_tmpChainName,_tmpChainId,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpName,_tmpLogoURI,_tmpSource);
              } else {
                _tmpSplToken = null;
              }
              _item = new SplTokenJoinTokenInfo(_tmpSplToken,_tmpDisplayState);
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
  public PagingSource<Integer, SplTokenJoinTokenInfo> getPagingSourceByLike(final String publicKey,
      final String chainName, final long chainId, final String symbolName,
      final List<Integer> sources) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT tb2.*,tb1.displayState FROM token_info as tb1 LEFT JOIN spl_token as tb2 on tb1.chainName = tb2.chainName and tb1.chainId= tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb1.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.chainId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.displayState= 10  UNION ALL SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb2.publicKey=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and  tb1.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.chainId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.address!='native' and (tb2.displayState= -1 or tb2.displayState = 2)  and (symbol like ");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' or name like ");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' ) and tb1.source in (");
    final int _inputSize = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") UNION ALL SELECT tb2.*,tb1.displayState FROM token_info as tb1 LEFT JOIN spl_token as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) where tb1.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.chainId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.displayState= 20  UNION ALL SELECT tb1.*,tb2.displayState FROM spl_token as tb1 LEFT JOIN token_info as tb2 on tb1.chainName = tb2.chainName and tb1.chainId=tb2.chainId and upper(tb1.address) = upper(tb2.address) and upper(tb2.publicKey)=upper(");
    _stringBuilder.append("?");
    _stringBuilder.append(") where  tb1.chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and tb1.chainId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and upper(tb1.address)!=upper('native') and (tb2.displayState= 1 or tb2.displayState = 0 or tb2.displayState is NULL) and (symbol like ");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' or name like ");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%' )   and tb1.source in (");
    final int _inputSize_1 = sources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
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
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 6;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 7;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 8;
        for (Integer _item : sources) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _argIndex = 8 + _inputSize;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 9 + _inputSize;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 10 + _inputSize;
        if (publicKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, publicKey);
        }
        _argIndex = 11 + _inputSize;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
        _argIndex = 12 + _inputSize;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 13 + _inputSize;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 14 + _inputSize;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        _argIndex = 15 + _inputSize;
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
    return new LimitOffsetPagingSource<SplTokenJoinTokenInfo>(_rawQuery, __db, "token_info", "spl_token") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends SplTokenJoinTokenInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
            final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            final int _columnIndexOfDisplayState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayState");
            final List<SplTokenJoinTokenInfo> _result = new ArrayList<SplTokenJoinTokenInfo>();
            while (_stmt.step()) {
              final SplTokenJoinTokenInfo _item;
              final Integer _tmpDisplayState;
              if (_stmt.isNull(_columnIndexOfDisplayState)) {
                _tmpDisplayState = null;
              } else {
                _tmpDisplayState = (int) (_stmt.getLong(_columnIndexOfDisplayState));
              }
              final SplToken _tmpSplToken;
              if (!(_stmt.isNull(_columnIndexOfChainName) && _stmt.isNull(_columnIndexOfChainId) && _stmt.isNull(_columnIndexOfAddress) && _stmt.isNull(_columnIndexOfSymbol) && _stmt.isNull(_columnIndexOfDecimals) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfLogoURI) && _stmt.isNull(_columnIndexOfSource))) {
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
                final String _tmpSymbol;
                if (_stmt.isNull(_columnIndexOfSymbol)) {
                  _tmpSymbol = null;
                } else {
                  _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
                }
                final int _tmpDecimals;
                _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpLogoURI;
                if (_stmt.isNull(_columnIndexOfLogoURI)) {
                  _tmpLogoURI = null;
                } else {
                  _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
                }
                final int _tmpSource;
                _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
                _tmpSplToken = new SplToken(_tmpChainName,_tmpChainId,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpName,_tmpLogoURI,_tmpSource);
              } else {
                _tmpSplToken = null;
              }
              _item = new SplTokenJoinTokenInfo(_tmpSplToken,_tmpDisplayState);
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
  public PagingSource<Integer, SplTokenJoinTokenInfoRate> getSplTokenJoinTokenInfoRates(
      final String publicKey, final String chainName, final long chainId, final String symbolName,
      final String ignoreAddress, final String wSOL) {
    final String _sql = "select spl.symbol symbol,spl.logoURI logoURI,spl.decimals decimals,token.amount amount,spl.address address, rates.rate rate ,token.amount*rates.rate total from spl_token spl LEFT JOIN token_info token on spl.chainName =  token.chainName and spl.chainId = token.chainId and upper(token.address) = upper(spl.address) and upper(token.publicKey) =upper(?) LEFT JOIN rates rates on rates.chainName = spl.chainName and rates.chainId = spl.chainId and upper(rates.address) = upper(spl.address) where spl.chainName = ? and upper(spl.address)!=upper(?) and upper(spl.address)!=upper(?)  and  (token.displayState= 1 or token.displayState = 0 or token.displayState = 2  or token.displayState is NULL)  and spl.chainId=? and (spl.symbol like ?||'%')order by upper(token.address) =upper('native') desc,total desc, token.amount desc,token.updateTime desc ";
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
        if (ignoreAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ignoreAddress);
        }
        _argIndex = 4;
        if (wSOL == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, wSOL);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, chainId);
        _argIndex = 6;
        if (symbolName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, symbolName);
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<SplTokenJoinTokenInfoRate>(_rawQuery, __db, "spl_token", "token_info", "rates") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends SplTokenJoinTokenInfoRate>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfSymbol = 0;
            final int _columnIndexOfLogoURI = 1;
            final int _columnIndexOfDecimals = 2;
            final int _columnIndexOfAmount = 3;
            final int _columnIndexOfAddress = 4;
            final int _columnIndexOfRate = 5;
            final int _columnIndexOfTotal = 6;
            final List<SplTokenJoinTokenInfoRate> _result = new ArrayList<SplTokenJoinTokenInfoRate>();
            while (_stmt.step()) {
              final SplTokenJoinTokenInfoRate _item;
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
              final int _tmpDecimals;
              _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
              final double _tmpAmount;
              _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
              final String _tmpAddress;
              if (_stmt.isNull(_columnIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _stmt.getText(_columnIndexOfAddress);
              }
              final double _tmpRate;
              _tmpRate = _stmt.getDouble(_columnIndexOfRate);
              final Double _tmpTotal;
              if (_stmt.isNull(_columnIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = _stmt.getDouble(_columnIndexOfTotal);
              }
              _item = new SplTokenJoinTokenInfoRate(_tmpAmount,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpLogoURI,_tmpRate,_tmpTotal);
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
  public Object getSplToken(final String chainName, final long chainId, final String address,
      final Continuation<? super SplToken> $completion) {
    final String _sql = "SELECT * from spl_token where chainName=? and chainId=? and address = ?";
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
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final SplToken _result;
        if (_stmt.step()) {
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
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final int _tmpSource;
          _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
          _result = new SplToken(_tmpChainName,_tmpChainId,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpName,_tmpLogoURI,_tmpSource);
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
  public Object getImageURI(final String chainName, final long chainId, final String address,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT logoURI from spl_token where chainName=? and chainId=? and address = ?";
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
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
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
    }, $completion);
  }

  @Override
  public Object getTokenList(final String chainName, final long chainId,
      final Continuation<? super List<SplToken>> $completion) {
    final String _sql = "SELECT * from spl_token where chainName=? and chainId=? ";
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
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfDecimals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "decimals");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLogoURI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURI");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final List<SplToken> _result = new ArrayList<SplToken>();
        while (_stmt.step()) {
          final SplToken _item;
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
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final int _tmpDecimals;
          _tmpDecimals = (int) (_stmt.getLong(_columnIndexOfDecimals));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLogoURI;
          if (_stmt.isNull(_columnIndexOfLogoURI)) {
            _tmpLogoURI = null;
          } else {
            _tmpLogoURI = _stmt.getText(_columnIndexOfLogoURI);
          }
          final int _tmpSource;
          _tmpSource = (int) (_stmt.getLong(_columnIndexOfSource));
          _item = new SplToken(_tmpChainName,_tmpChainId,_tmpAddress,_tmpSymbol,_tmpDecimals,_tmpName,_tmpLogoURI,_tmpSource);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object isAddressExist(final String chainName, final long chainId, final String address,
      final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT * from spl_token where chainName=? and chainId=? and address = ?)";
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
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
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
  public Object deleteByChainName(final String chainName,
      final Continuation<? super Unit> $completion) {
    final String _sql = "delete from spl_token where chainName=?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (chainName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, chainName);
        }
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
