/*
 * Stand-in for SQLCipher's database hook type (the native SQLCipher can't load here; see
 * SupportFactory). WalletConnect passes none.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
}
