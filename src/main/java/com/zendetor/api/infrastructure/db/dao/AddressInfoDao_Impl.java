/*
 * Implements AddressInfoDao over a Room database, mapping AddressInfo entities to rows of the
 * address_info table, matched by publicKey, chain and address. Insert, delete and the single-row
 * lookup take a Kotlin Continuation and run their Callable through CoroutinesRoom.execute, while
 * the listing returns a LimitOffsetPagingSource that loads the query result page by page. Insert
 * and delete reuse statements built once in the constructor; the two reads acquire a fresh
 * RoomSQLiteQuery on each call. Every nullable value is bound as SQL NULL when null, and both
 * readers map columns back by name.
 */
package com.zendetor.api.infrastructure.db.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zendetor.api.infrastructure.db.table.AddressInfo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AddressInfoDao_Impl implements AddressInfoDao {
    /**
     * Database every statement and transaction runs against; the constructor also hands it to both
     * prepared statements.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement; one instance serves every insert call.
     */
    private final EntityInsertionAdapter<AddressInfo> __insertionAdapterOfAddressInfo;

    /**
     * Reusable delete statement; each acquire must be paired with a release so the compiled
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAddressInfoByAddress;

    public AddressInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAddressInfo = new EntityInsertionAdapter<AddressInfo>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with a unique constraint replace the old
                // row instead of raising an error; the column order here fixes the placeholder
                // indices 1 to 7 used in bind.
                return "INSERT OR REPLACE INTO `address_info` (`publicKey`,`chain`,`address`,`name`,`createdTime`,`updateTime`,`sortKey`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AddressInfo info) {
                // Placeholders are 1-based and follow the column list: 1 publicKey, 2 chain, 3
                // address, 4 name, 5 createdTime, 6 updateTime, 7 sortKey.
                if (info.getPublicKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getPublicKey());
                }
                if (info.getChain() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getChain());
                }
                if (info.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getAddress());
                }
                if (info.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getName());
                }
                // The two times are primitive longs, so they are always bound as numbers and never
                // as NULL.
                statement.bindLong(5, info.getCreatedTime());
                statement.bindLong(6, info.getUpdateTime());
                // sortKey comes from getSortStatue as a nullable Long: null is stored as SQL NULL,
                // and a value such as 5L is stored as 5.
                if (info.getSortStatue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, info.getSortStatue().longValue());
                }
            }
        };
        this.__preparedStmtOfDeleteAddressInfoByAddress = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // If any argument is null its placeholder is bound to NULL, and a comparison such
                // as publicKey=NULL is never true in SQL, so such a call deletes no rows.
                return "delete  FROM address_info where publicKey=? and chain=? and address=?";
            }
        };
    }

    /**
     * Reports no type converters, because every column maps straight to a String, long or Long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final AddressInfo address, Continuation<? super Unit> $continuation) {
        // The true flag tells CoroutinesRoom the block runs in a transaction; the returned Object
        // follows the Kotlin suspend convention of either the result or a suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful must run before endTransaction or the insert is rolled
                // back; the finally block ends the transaction even when the insert throws, which
                // then rolls it back.
                AddressInfoDao_Impl.this.__db.beginTransaction();
                try {
                    AddressInfoDao_Impl.this.__insertionAdapterOfAddressInfo.insert(address);
                    AddressInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddressInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, $continuation);
    }

    @Override
    public Object deleteAddressInfoByAddress(final String publicKey, final String chain, final String address, Continuation<? super Unit> $continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The arguments are bound each time after acquire, since the same compiled
                // statement is reused across calls and may hold earlier values.
                SupportSQLiteStatement _stmt = AddressInfoDao_Impl.this.__preparedStmtOfDeleteAddressInfoByAddress.acquire();
                if (publicKey == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, publicKey);
                }
                if (chain == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, chain);
                }
                if (address == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, address);
                }
                AddressInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned count of deleted rows is ignored, so deleting a row that does
                    // not exist completes without error.
                    _stmt.executeUpdateDelete();
                    AddressInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddressInfoDao_Impl.this.__db.endTransaction();
                    // Released after the transaction ends, on success or failure, so a later call
                    // can acquire the statement again.
                    AddressInfoDao_Impl.this.__preparedStmtOfDeleteAddressInfoByAddress.release(_stmt);
                }
            }
        }, $continuation);
    }

    @Override
    public Object getAddressInfoByAddress(String publicKey, String chain, String address, Continuation<? super AddressInfo> continuation) {
        // Three placeholders for the three match columns; the arguments are bound here, before the
        // query is handed to the executor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address_info where publicKey=? and chain=? and address=? order by createdTime", 3);
        if (publicKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, publicKey);
        }
        if (chain == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, chain);
        }
        if (address == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, address);
        }
        // false runs the read outside a transaction; the cancellation signal lets cancelling the
        // coroutine abort a running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<AddressInfo>() {
            @Override
            public AddressInfo call() {
                AddressInfo _result = null;
                Cursor _cursor = DBUtil.query(AddressInfoDao_Impl.this.__db, _statement, false, null);
                try {
                    // Indices are looked up by column name once, and a missing column throws
                    // instead of reading the wrong field.
                    int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sortKey");
                    // Only the first row is read, which with ORDER BY createdTime is the oldest
                    // match; with no match _result stays null and null is what the caller
                    // receives.
                    if (_cursor.moveToFirst()) {
                        String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        String _tmpChain;
                        if (_cursor.isNull(_cursorIndexOfChain)) {
                            _tmpChain = null;
                        } else {
                            _tmpChain = _cursor.getString(_cursorIndexOfChain);
                        }
                        String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        long _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        long _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        // sortKey stays null when the column is NULL, mirroring how insert stores
                        // a null sort value.
                        Long _tmpSortKey = null;
                        if (!_cursor.isNull(_cursorIndexOfSortKey)) {
                            _tmpSortKey = Long.valueOf(_cursor.getLong(_cursorIndexOfSortKey));
                        }
                        _result = new AddressInfo(_tmpPublicKey, _tmpChain, _tmpAddress, _tmpName, _tmpCreatedTime, _tmpUpdateTime, _tmpSortKey);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even if mapping throws; after
                    // release the query goes back to Room's pool and must not be used again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, AddressInfo> getAllAddressInfo(String publicKey, String chain) {
        // Newest rows first; the paging source adds its own LIMIT and OFFSET around this query to
        // load each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address_info where publicKey=? and chain=? order by createdTime desc", 2);
        if (publicKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, publicKey);
        }
        if (chain == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, chain);
        }
        // Listing address_info as the observed table means a write to it invalidates this source,
        // so the pager loads a fresh one.
        return (PagingSource<Integer, AddressInfo>) new LimitOffsetPagingSource<AddressInfo>(_statement, this.__db, new String[] {"address_info"}) {
            @Override
            public List<AddressInfo> convertRows(Cursor cursor) {
                int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "publicKey");
                int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(cursor, "chain");
                int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
                int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(cursor, "sortKey");
                // Rows are appended in cursor order, keeping the createdTime-descending order of
                // the query within each page.
                List<AddressInfo> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String _tmpPublicKey;
                    if (cursor.isNull(_cursorIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                    }
                    String _tmpChain;
                    if (cursor.isNull(_cursorIndexOfChain)) {
                        _tmpChain = null;
                    } else {
                        _tmpChain = cursor.getString(_cursorIndexOfChain);
                    }
                    String _tmpAddress;
                    if (cursor.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                    }
                    String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    long _tmpCreatedTime = cursor.getLong(_cursorIndexOfCreatedTime);
                    long _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                    Long _tmpSortKey = null;
                    // A NULL sortKey becomes a null Long, the same rule as the single-row lookup.
                    if (!cursor.isNull(_cursorIndexOfSortKey))
                        _tmpSortKey = Long.valueOf(cursor.getLong(_cursorIndexOfSortKey));
                    _result.add(new AddressInfo(_tmpPublicKey, _tmpChain, _tmpAddress, _tmpName, _tmpCreatedTime, _tmpUpdateTime, _tmpSortKey));
                }
                return _result;
            }
        };
    }
}
