package com.zendetor.api.infrastructure.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.api.infrastructure.db.table.Rates;
import java.lang.Class;
import java.lang.Double;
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
public final class RatesDao_Impl implements RatesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Rates> __insertAdapterOfRates;

  public RatesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRates = new EntityInsertAdapter<Rates>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `rates` (`chainName`,`chainId`,`address`,`type`,`rate`,`market_cap`,`change24`,`vol24h`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Rates entity) {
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
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        statement.bindDouble(5, entity.getRate());
        statement.bindDouble(6, entity.getMarketCap());
        statement.bindDouble(7, entity.getChange24());
        statement.bindDouble(8, entity.getVol24h());
        statement.bindDouble(9, entity.getLastUpdated());
      }
    };
  }

  @Override
  public Object insertAll(final List<Rates> rates, final Continuation<? super Unit> $completion) {
    if (rates == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfRates.insert(_connection, rates);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getRate(final String chainName, final long chainId, final String address,
      final Continuation<? super Double> $completion) {
    final String _sql = "select rate from rates where chainName = ?  and chainId=? and address = ?";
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
        final Double _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getDouble(0);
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
  public Object deleteAll(final String chainName, final long chainId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "delete from rates where chainName = ?  and chainId=?";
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
