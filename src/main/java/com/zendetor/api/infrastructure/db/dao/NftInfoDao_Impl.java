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
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.api.infrastructure.db.table.TokenNFTListDataConverter;
import com.zendetor.api.infrastructure.net.data.resp.MetaData;
import com.zendetor.api.infrastructure.net.data.resp.NFTData;
import java.lang.Boolean;
import java.lang.Class;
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
public final class NftInfoDao_Impl implements NftInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<NftInfo> __insertAdapterOfNftInfo;

  private final TokenNFTListDataConverter __tokenNFTListDataConverter = new TokenNFTListDataConverter();

  private final EntityDeleteOrUpdateAdapter<NftInfo> __deleteAdapterOfNftInfo;

  public NftInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNftInfo = new EntityInsertAdapter<NftInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `nft_info` (`chainName`,`chainId`,`mint`,`image`,`symbol`,`name`,`sellerFeeBasisPoints`,`description`,`externalUrl`,`animationUrl`,`solData`,`evmData`,`isSemiFungible`,`tokenId`,`tokenBalance`,`isScam`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NftInfo entity) {
        if (entity.getChainName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChainName());
        }
        statement.bindLong(2, entity.getChainId());
        if (entity.getMint() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMint());
        }
        if (entity.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImage());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSymbol());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        if (entity.getSellerFeeBasisPoints() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSellerFeeBasisPoints());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDescription());
        }
        if (entity.getExternalUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExternalUrl());
        }
        if (entity.getAnimationUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAnimationUrl());
        }
        final String _tmp = __tokenNFTListDataConverter.objToString(entity.getSolData());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = __tokenNFTListDataConverter.evmObjToString(entity.getEvmData());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final Integer _tmp_2 = entity.isSemiFungible() == null ? null : (entity.isSemiFungible() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        if (entity.getTokenId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTokenId());
        }
        if (entity.getTokenBalance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getTokenBalance());
        }
        statement.bindLong(16, entity.isScam());
      }
    };
    this.__deleteAdapterOfNftInfo = new EntityDeleteOrUpdateAdapter<NftInfo>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `nft_info` WHERE `chainName` = ? AND `chainId` = ? AND `mint` = ? AND `tokenId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NftInfo entity) {
        if (entity.getChainName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChainName());
        }
        statement.bindLong(2, entity.getChainId());
        if (entity.getMint() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMint());
        }
        if (entity.getTokenId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTokenId());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<NftInfo> users, final Continuation<? super Unit> $completion) {
    if (users == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNftInfo.insert(_connection, users);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final NftInfo user, final Continuation<? super Unit> $completion) {
    if (user == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfNftInfo.handle(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, NftInfo> getPagingSource(final String chainName,
      final long chainId) {
    final String _sql = "SELECT * FROM nft_info where chainName=? and chainId=? order by name ";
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
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<NftInfo>(_rawQuery, __db, "nft_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends NftInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
            final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
            final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
            final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
            final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
            final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
            final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
            final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
            final List<NftInfo> _result = new ArrayList<NftInfo>();
            while (_stmt.step()) {
              final NftInfo _item;
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
              final String _tmpImage;
              if (_stmt.isNull(_columnIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _stmt.getText(_columnIndexOfImage);
              }
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final Integer _tmpSellerFeeBasisPoints;
              if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
                _tmpSellerFeeBasisPoints = null;
              } else {
                _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpExternalUrl;
              if (_stmt.isNull(_columnIndexOfExternalUrl)) {
                _tmpExternalUrl = null;
              } else {
                _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
              }
              final String _tmpAnimationUrl;
              if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
                _tmpAnimationUrl = null;
              } else {
                _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
              }
              final MetaData _tmpSolData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfSolData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfSolData);
              }
              _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
              final NFTData _tmpEvmData;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfEvmData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
              }
              _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
              final Boolean _tmpIsSemiFungible;
              final Integer _tmp_2;
              if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
              }
              _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpTokenId;
              if (_stmt.isNull(_columnIndexOfTokenId)) {
                _tmpTokenId = null;
              } else {
                _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
              }
              final Integer _tmpTokenBalance;
              if (_stmt.isNull(_columnIndexOfTokenBalance)) {
                _tmpTokenBalance = null;
              } else {
                _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
              }
              final int _tmpIsScam;
              _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
              _item = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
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
  public PagingSource<Integer, NftInfo> getPagingSourceByDisplayNFTContractAddress(
      final String chainName, final long chainId, final List<String> displayNftContractList) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM nft_info where chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and chainId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and mint in (");
    final int _inputSize = displayNftContractList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by name ");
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
        for (String _item : displayNftContractList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<NftInfo>(_rawQuery, __db, "nft_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends NftInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
            final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
            final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
            final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
            final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
            final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
            final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
            final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
            final List<NftInfo> _result = new ArrayList<NftInfo>();
            while (_stmt.step()) {
              final NftInfo _item;
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
              final String _tmpImage;
              if (_stmt.isNull(_columnIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _stmt.getText(_columnIndexOfImage);
              }
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final Integer _tmpSellerFeeBasisPoints;
              if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
                _tmpSellerFeeBasisPoints = null;
              } else {
                _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpExternalUrl;
              if (_stmt.isNull(_columnIndexOfExternalUrl)) {
                _tmpExternalUrl = null;
              } else {
                _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
              }
              final String _tmpAnimationUrl;
              if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
                _tmpAnimationUrl = null;
              } else {
                _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
              }
              final MetaData _tmpSolData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfSolData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfSolData);
              }
              _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
              final NFTData _tmpEvmData;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfEvmData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
              }
              _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
              final Boolean _tmpIsSemiFungible;
              final Integer _tmp_2;
              if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
              }
              _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpTokenId;
              if (_stmt.isNull(_columnIndexOfTokenId)) {
                _tmpTokenId = null;
              } else {
                _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
              }
              final Integer _tmpTokenBalance;
              if (_stmt.isNull(_columnIndexOfTokenBalance)) {
                _tmpTokenBalance = null;
              } else {
                _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
              }
              final int _tmpIsScam;
              _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
              _item = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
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
  public PagingSource<Integer, NftInfo> getPagingSourcePriorityNFTContractList(
      final String chainName, final long chainId, final List<String> priorityNFTContractList) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM nft_info where chainName=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and chainId=");
    _stringBuilder.append("?");
    _stringBuilder.append("  order by mint in (");
    final int _inputSize = priorityNFTContractList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") desc ");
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
        for (String _item : priorityNFTContractList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        return Unit.INSTANCE;
      }
    });
    return new LimitOffsetPagingSource<NftInfo>(_rawQuery, __db, "nft_info") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends NftInfo>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
            final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
            final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
            final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
            final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
            final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
            final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
            final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
            final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
            final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
            final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
            final List<NftInfo> _result = new ArrayList<NftInfo>();
            while (_stmt.step()) {
              final NftInfo _item;
              final String _tmpChainName;
              if (_stmt.isNull(_columnIndexOfChainName)) {
                _tmpChainName = null;
              } else {
                _tmpChainName = _stmt.getText(_columnIndexOfChainName);
              }
              final long _tmpChainId;
              _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
              final String _tmpMint;
              if (_stmt.isNull(_columnIndexOfMint)) {
                _tmpMint = null;
              } else {
                _tmpMint = _stmt.getText(_columnIndexOfMint);
              }
              final String _tmpImage;
              if (_stmt.isNull(_columnIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _stmt.getText(_columnIndexOfImage);
              }
              final String _tmpSymbol;
              if (_stmt.isNull(_columnIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
              }
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final Integer _tmpSellerFeeBasisPoints;
              if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
                _tmpSellerFeeBasisPoints = null;
              } else {
                _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpExternalUrl;
              if (_stmt.isNull(_columnIndexOfExternalUrl)) {
                _tmpExternalUrl = null;
              } else {
                _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
              }
              final String _tmpAnimationUrl;
              if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
                _tmpAnimationUrl = null;
              } else {
                _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
              }
              final MetaData _tmpSolData;
              final String _tmp;
              if (_stmt.isNull(_columnIndexOfSolData)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_columnIndexOfSolData);
              }
              _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
              final NFTData _tmpEvmData;
              final String _tmp_1;
              if (_stmt.isNull(_columnIndexOfEvmData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
              }
              _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
              final Boolean _tmpIsSemiFungible;
              final Integer _tmp_2;
              if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
              }
              _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpTokenId;
              if (_stmt.isNull(_columnIndexOfTokenId)) {
                _tmpTokenId = null;
              } else {
                _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
              }
              final Integer _tmpTokenBalance;
              if (_stmt.isNull(_columnIndexOfTokenBalance)) {
                _tmpTokenBalance = null;
              } else {
                _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
              }
              final int _tmpIsScam;
              _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
              _item = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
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
  public Object getAll(final String chainName, final long chainId,
      final Continuation<? super List<NftInfo>> $completion) {
    final String _sql = "SELECT * FROM nft_info where chainName=? and chainId=?";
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
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
        final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
        final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
        final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
        final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
        final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
        final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
        final List<NftInfo> _result = new ArrayList<NftInfo>();
        while (_stmt.step()) {
          final NftInfo _item;
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Integer _tmpSellerFeeBasisPoints;
          if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
            _tmpSellerFeeBasisPoints = null;
          } else {
            _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          final String _tmpAnimationUrl;
          if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
            _tmpAnimationUrl = null;
          } else {
            _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
          }
          final MetaData _tmpSolData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSolData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSolData);
          }
          _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
          final NFTData _tmpEvmData;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEvmData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
          }
          _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
          final Boolean _tmpIsSemiFungible;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
          }
          _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpTokenId;
          if (_stmt.isNull(_columnIndexOfTokenId)) {
            _tmpTokenId = null;
          } else {
            _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
          }
          final Integer _tmpTokenBalance;
          if (_stmt.isNull(_columnIndexOfTokenBalance)) {
            _tmpTokenBalance = null;
          } else {
            _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
          }
          final int _tmpIsScam;
          _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
          _item = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getNftByMint(final String chainName, final long chainId, final String mint,
      final Continuation<? super NftInfo> $completion) {
    final String _sql = "SELECT * FROM nft_info where chainName=? and chainId=? and mint=?";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
        final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
        final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
        final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
        final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
        final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
        final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
        final NftInfo _result;
        if (_stmt.step()) {
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Integer _tmpSellerFeeBasisPoints;
          if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
            _tmpSellerFeeBasisPoints = null;
          } else {
            _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          final String _tmpAnimationUrl;
          if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
            _tmpAnimationUrl = null;
          } else {
            _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
          }
          final MetaData _tmpSolData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSolData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSolData);
          }
          _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
          final NFTData _tmpEvmData;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEvmData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
          }
          _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
          final Boolean _tmpIsSemiFungible;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
          }
          _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpTokenId;
          if (_stmt.isNull(_columnIndexOfTokenId)) {
            _tmpTokenId = null;
          } else {
            _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
          }
          final Integer _tmpTokenBalance;
          if (_stmt.isNull(_columnIndexOfTokenBalance)) {
            _tmpTokenBalance = null;
          } else {
            _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
          }
          final int _tmpIsScam;
          _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
          _result = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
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
  public Object getNftByMintTokenId(final String chainName, final long chainId, final String mint,
      final String tokenId, final Continuation<? super NftInfo> $completion) {
    final String _sql = "SELECT * FROM nft_info where chainName=? and chainId=? and mint=? and tokenId=?";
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
        if (mint == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mint);
        }
        _argIndex = 4;
        if (tokenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tokenId);
        }
        final int _columnIndexOfChainName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainName");
        final int _columnIndexOfChainId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chainId");
        final int _columnIndexOfMint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mint");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSellerFeeBasisPoints = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerFeeBasisPoints");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExternalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalUrl");
        final int _columnIndexOfAnimationUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationUrl");
        final int _columnIndexOfSolData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "solData");
        final int _columnIndexOfEvmData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "evmData");
        final int _columnIndexOfIsSemiFungible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSemiFungible");
        final int _columnIndexOfTokenId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenId");
        final int _columnIndexOfTokenBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenBalance");
        final int _columnIndexOfIsScam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isScam");
        final NftInfo _result;
        if (_stmt.step()) {
          final String _tmpChainName;
          if (_stmt.isNull(_columnIndexOfChainName)) {
            _tmpChainName = null;
          } else {
            _tmpChainName = _stmt.getText(_columnIndexOfChainName);
          }
          final long _tmpChainId;
          _tmpChainId = _stmt.getLong(_columnIndexOfChainId);
          final String _tmpMint;
          if (_stmt.isNull(_columnIndexOfMint)) {
            _tmpMint = null;
          } else {
            _tmpMint = _stmt.getText(_columnIndexOfMint);
          }
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Integer _tmpSellerFeeBasisPoints;
          if (_stmt.isNull(_columnIndexOfSellerFeeBasisPoints)) {
            _tmpSellerFeeBasisPoints = null;
          } else {
            _tmpSellerFeeBasisPoints = (int) (_stmt.getLong(_columnIndexOfSellerFeeBasisPoints));
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExternalUrl;
          if (_stmt.isNull(_columnIndexOfExternalUrl)) {
            _tmpExternalUrl = null;
          } else {
            _tmpExternalUrl = _stmt.getText(_columnIndexOfExternalUrl);
          }
          final String _tmpAnimationUrl;
          if (_stmt.isNull(_columnIndexOfAnimationUrl)) {
            _tmpAnimationUrl = null;
          } else {
            _tmpAnimationUrl = _stmt.getText(_columnIndexOfAnimationUrl);
          }
          final MetaData _tmpSolData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfSolData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfSolData);
          }
          _tmpSolData = __tokenNFTListDataConverter.stringToObj(_tmp);
          final NFTData _tmpEvmData;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEvmData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEvmData);
          }
          _tmpEvmData = __tokenNFTListDataConverter.evmStringToObj(_tmp_1);
          final Boolean _tmpIsSemiFungible;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsSemiFungible)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsSemiFungible));
          }
          _tmpIsSemiFungible = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpTokenId;
          if (_stmt.isNull(_columnIndexOfTokenId)) {
            _tmpTokenId = null;
          } else {
            _tmpTokenId = _stmt.getText(_columnIndexOfTokenId);
          }
          final Integer _tmpTokenBalance;
          if (_stmt.isNull(_columnIndexOfTokenBalance)) {
            _tmpTokenBalance = null;
          } else {
            _tmpTokenBalance = (int) (_stmt.getLong(_columnIndexOfTokenBalance));
          }
          final int _tmpIsScam;
          _tmpIsScam = (int) (_stmt.getLong(_columnIndexOfIsScam));
          _result = new NftInfo(_tmpChainName,_tmpChainId,_tmpMint,_tmpImage,_tmpSymbol,_tmpName,_tmpSellerFeeBasisPoints,_tmpDescription,_tmpExternalUrl,_tmpAnimationUrl,_tmpSolData,_tmpEvmData,_tmpIsSemiFungible,_tmpTokenId,_tmpTokenBalance,_tmpIsScam);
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
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM nft_info";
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
