/*
 * A zero-argument function that builds an AndroidQuery from its SQL text, parameter count and the
 * driver's database; SqliteDriver.createQuery hands it to withStatement, which invokes it only
 * when no cached statement exists for the identifier.
 */
package com.walletconnect;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class StatementFactory extends AbstractLambda implements Function0 {
    public final String sql;
    public final SqliteDriver driver;
    public final int parameters;

    public StatementFactory(String sql, SqliteDriver driver, int parameters) {
        super(0);
        this.sql = sql;
        this.driver = driver;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        SupportSQLiteDatabase database = this.driver.getDatabase();
        int parameterCount = this.parameters;
        String query = this.sql;
        AndroidQuery result = new AndroidQuery(query, database, parameterCount);
        return result;
    }
}
