/*
 * Runs SQL against a SupportSQLiteDatabase resolved lazily, either from an open helper or from a
 * database passed in directly. createQuery and execute both go through withStatement, which takes
 * a statement from the LRU cache by identifier or builds one with a factory, binds parameters,
 * runs a block on it, then puts it back in the cache or closes it. Transactions are kept per
 * thread as a chain of Transaction2 objects, and only the outermost begins and ends a database
 * transaction. SchemaCallback routes the helper's create and upgrade events to the schema through
 * a driver over the supplied database.
 */
package com.walletconnect;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.sqlcipher.database.SupportFactory;

public final class SqliteDriver implements SqlDriver {
    public final SupportSQLiteOpenHelper openHelper;
    /**
     * Innermost open transaction on each thread; null when the thread has none.
     */
    public final ThreadLocal<SqlSchema> transactions;
    public final SynchronizedLazy lazyDatabase;
    public final StatementCache cache;

    public SqliteDriver(SupportSQLiteOpenHelper openHelper, final SupportSQLiteDatabase database, int maxStatementCacheSize) {
        this.openHelper = openHelper;
        boolean z = true;
        // Exactly one of the open helper and the database must be given
        if (!((this.openHelper == null) ^ (database == null))) {
            z = false;
        }
        // Both arguments set, or both null, ends here with IllegalArgumentException.
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.transactions = new ThreadLocal<>();

        final class DatabaseInitializer extends AbstractLambda implements Function0 {
            DatabaseInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Prefers the helper's writable database and falls back to the database passed in,
                // which must then be non-null.
                SupportSQLiteOpenHelper helper = SqliteDriver.this.openHelper;
                SupportSQLiteDatabase result;
                if (helper == null) {
                    result = null;
                } else {
                    result = helper.getWritableDatabase();
                }
                if (result == null) {
                    result = database;
                    Intrinsics.checkNotNull(result);
                }
                return result;
            }
        }

        // Lazy, so getWritableDatabase runs on the first getDatabase call rather than during
        // construction.
        this.lazyDatabase = LazyKt.lazy(new DatabaseInitializer());
        this.cache = new StatementCache(maxStatementCacheSize);
    }

    public SqliteDriver(SqlDriver.Schema schema, Context context, String name, SupportFactory factory) {
        // Opens through a helper made by the given factory, with room for 20 cached statements.
        this(createOpenHelper(schema, context, name, factory), (SupportSQLiteDatabase) null, 20);
    }

    private static SupportSQLiteOpenHelper createOpenHelper(SqlDriver.Schema schema, Context context, String name, SupportFactory factory) {
        SchemaCallback callback = new SchemaCallback(schema);
        Intrinsics.checkNotNullParameter(schema, "schema");
        Intrinsics.checkNotNullParameter(factory, "factory");
        SupportSQLiteOpenHelper helper = factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).callback(callback).name(name).noBackupDirectory(false).build());
        return helper;
    }

    @Override
    public final Query2 createQuery(Integer identifier, String sql, int parameters, Function1<? super SqlPreparedStatement, Unit> mapper) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Function0 statementFactory = new StatementFactory(sql, this, parameters);
        return (Query2) withStatement(identifier, statementFactory, mapper, QueryExecutor.INSTANCE);
    }

    @Override
    public final Transaction2 getDriver() {
        ThreadLocal<SqlSchema> threadTransactions = transactions;
        SqlSchema old = threadTransactions.get();
        Transaction2 transaction = new Transaction2(old);
        threadTransactions.set(transaction);
        if (old == null) {
            getDatabase().beginTransactionNonExclusive();
        }
        return transaction;
    }

    public final <T> T withStatement(Integer identifier, Function0<? extends AndroidStatement> statementProvider,
            Function1<? super SqlPreparedStatement, Unit> binder, Function1<? super AndroidStatement, ? extends T> block) {
        AndroidStatement statement = null;
        if (identifier != null) {
            // remove rather than get takes the statement out of the cache while it runs, so
            // eviction by other puts cannot close it mid-use.
            statement = (AndroidStatement) cache.remove(identifier);
        }
        if (statement == null) {
            statement = statementProvider.invoke();
        }
        try {
            if (binder != null) {
                binder.invoke(statement);
            }
            return block.invoke(statement);
        } finally {
            // Cached statements go back to the cache, the others are closed right away
            if (identifier != null) {
                // Putting it back may push out the least recently used entry, which StatementCache
                // closes; a statement replaced under the same identifier is not reported as
                // evicted, so it is closed here.
                AndroidStatement old = (AndroidStatement) cache.put(identifier, statement);
                if (old != null) {
                    old.close();
                }
            } else {
                statement.close();
            }
        }
    }

    @Override
    public final void close() throws IOException {
        // evictAll reports each entry as evicted, so StatementCache closes every cached statement
        // first.
        cache.evictAll();
        SupportSQLiteOpenHelper helper = openHelper;
        // A helper closes the database it opened; otherwise the database passed in is closed
        // directly.
        if (helper != null) {
            helper.close();
        }
        if (helper == null) {
            getDatabase().close();
        }
    }

    public final SupportSQLiteDatabase getDatabase() {
        return (SupportSQLiteDatabase) lazyDatabase.getValue();
    }

    @Override
    public final SqlSchema getSchema() {
        return transactions.get();
    }

    @Override
    public final void execute(Integer identifier, String sql, Function1 binders) {
        SqliteDriver driver = this;
        // Same statement lifecycle as createQuery, with the statement from ExecuteStatementFactory
        // and AlreadyEnclosedExecutor as the block.
        Function0 statementFactory = new ExecuteStatementFactory(driver, sql);
        withStatement(identifier, statementFactory, binders, AlreadyEnclosedExecutor.INSTANCE);
    }

    public final class Transaction2 extends SqlSchema {
        public final SqlSchema previous;

        public Transaction2(SqlSchema previous) {
            super();
            this.previous = previous;
        }

        @Override
        public final void endTransaction(boolean successful) {
            SqlSchema enclosing = this.previous;
            SqliteDriver driver = SqliteDriver.this;
            if (enclosing == null) {
                if (successful) {
                    driver.getDatabase().setTransactionSuccessful();
                }

                driver.getDatabase().endTransaction();
            }

            driver.transactions.set(enclosing);
        }
    }


    public static final class SchemaCallback extends SupportSQLiteOpenHelper.Callback {
        public final SqlDriver.Schema schema;
        public final MigrationCallback[] callbacks;

        public SchemaCallback(SqlDriver.Schema schema) {
            super(schema.getVersion());
            Intrinsics.checkNotNullParameter(schema, "schema");
            // Nothing else assigns callbacks, so it is always empty and onUpgrade takes the plain
            // migrate branch.
            MigrationCallback[] callbacks = Arrays.copyOf(new MigrationCallback[0], 0);
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            this.schema = schema;
            this.callbacks = callbacks;
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Creation runs through a driver over the database the helper passed in, with no
            // helper and a one-statement cache.
            SqliteDriver driver = new SqliteDriver((SupportSQLiteOpenHelper) null, db, 1);
            schema.create(driver);
        }

        @Override
        public final void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            Intrinsics.checkNotNullParameter(db, "db");
            MigrationCallback[] allCallbacks = callbacks;
            boolean hasCallbacks;
            boolean isEmpty;
            if (allCallbacks.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            hasCallbacks = isEmpty ^ true;
            SqlDriver.Schema currentSchema = schema;
            if (hasCallbacks) {
                SqliteDriver driver = new SqliteDriver((SupportSQLiteOpenHelper) null, db, 1);
                MigrationCallback[] callbacksCopy = Arrays.copyOf(allCallbacks, allCallbacks.length);
                Intrinsics.checkNotNullParameter(currentSchema, "<this>");
                Intrinsics.checkNotNullParameter(callbacksCopy, "callbacks");

                ArrayList<MigrationCallback> applicable = new ArrayList<>();
                for (MigrationCallback callback : callbacksCopy) {
                    callback.getClass();
                    if (oldVersion <= 0 && newVersion > 0) {
                        applicable.add(callback);
                    }
                }

                Iterator iterator = ((Iterable) CollectionsKt.sortedWith(applicable, new MigrationCallbackComparator<>())).iterator();

                if (iterator.hasNext()) {
                    ((MigrationCallback) iterator.next()).getClass();
                    currentSchema.migrate(driver, oldVersion, 1);
                    throw null;
                }

                if (oldVersion < newVersion) {
                    currentSchema.migrate(driver, oldVersion, newVersion);
                }
            } else {
                // Migrates straight from oldVersion to newVersion through a fresh driver over db.
                currentSchema.migrate(new SqliteDriver((SupportSQLiteOpenHelper) null, db, 1), oldVersion, newVersion);
            }

        }
    }


}
