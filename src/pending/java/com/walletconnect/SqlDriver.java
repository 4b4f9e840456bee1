/*
 * Declares a Closeable SQL driver that creates queries, executes statements through binder
 * callbacks and exposes its schema and transaction driver. The nested Schema creates a database or
 * migrates it between two version numbers.
 */
package com.walletconnect;

import java.io.Closeable;

public interface SqlDriver extends Closeable {
	public static interface Schema {
		void create(SqlDriver driver);

		int getVersion();

		void migrate(SqlDriver driver, int oldVersion, int newVersion);
	}

	Query2 createQuery(Integer id, String query, int parameterCount, Function1<? super SqlCursor, Unit> binders);

	SqliteDriver.Transaction2 getDriver();

	SqlSchema getSchema();

	void execute(Integer identifier, String query, Function1 binders);
}
