/*
 * A shared one-argument function, whose reference metadata names AndroidStatement.executeQuery,
 * that rejects a null argument and returns that statement's query result.
 */
package com.walletconnect;

public final class QueryExecutor extends FunctionReferenceAdapter implements Function1 {
    public static final QueryExecutor INSTANCE = new QueryExecutor();

    public QueryExecutor() {
        super(1, AndroidStatement.class, "executeQuery", "executeQuery()Lcom/squareup/sqldelight/db/SqlCursor;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        AndroidStatement statement = (AndroidStatement) p0;
        Intrinsics.checkNotNullParameter(statement, "p0");
        return statement.executeQuery();
    }
}
