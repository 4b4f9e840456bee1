/*
 * Keeps accounts (public key, private key, optional mnemonic) as JSON strings in one preference
 * list under a fixed key. Every operation re-reads the whole list through loadAccounts, and each
 * write replaces the whole list with PrefUtils.putList. The writers and hasAccount hold the object
 * lock across that read-modify-write. Public keys match ignoring case, so a key that differs only
 * in case counts as already stored.
 */
package com.ixririo.adapter.utils

import com.alvalix.common.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

object AccountStorage {

    // storage key
    private const val solanaWalletsPref = "solana-wallets-storage"

    /**
     * Returns the first stored account whose public key equals publicKey ignoring case, or null
     * when none matches.
     */
    fun getAccount(publicKey: String): CachedAccount? {
        val accounts = loadAccounts()
        return accounts.firstOrNull {
            it.publicKey.contentEquals(other = publicKey, ignoreCase = true)
        }
    }

    fun hasAccount(publicKey: String): Boolean {
        synchronized(this) {
            val accounts = loadAccounts()
            return accounts.any {
                it.publicKey.contentEquals(publicKey, true)
            }
        }
    }

    fun loadAccounts(): List<CachedAccount> {
        synchronized(this) {
            val accountList = PrefUtils.getList(solanaWalletsPref)
            // mapTo accounts;
            val accounts = mutableListOf<CachedAccount>()
            accountList.forEach {
                val mCached = GsonUtils.getGson().fromJson<CachedAccount?>(
                    it,
                    object : TypeToken<CachedAccount?>() {}.type
                )
                // Entries that Gson parses to null are skipped, so the result can hold fewer items
                // than the stored list, and it is empty when nothing is stored.
                mCached?.let { cached ->
                    accounts.plusAssign(cached)
                }
            }
            return accounts
        }
    }

    /**
     * Removes only the first case-insensitive match, then rewrites the list; returns false and
     * writes nothing when no key matches.
     */
    fun removeAccount(publicKey: String): Boolean {
        synchronized(this) {
            val accounts = loadAccounts()
            val found = accounts.firstOrNull { it.publicKey.contentEquals(publicKey, true) }
            found?.let {
                val target = accounts.toMutableList()
                target.remove(it)

                val newList = target.map { acc ->
                    GsonUtils.toJson(acc)
                }
                PrefUtils.putList(solanaWalletsPref, newList)
                return true
            } ?: return false
        }
    }

    fun saveAccount(
        publicKey: String,
        privateKey: String,
        mnemonic: String? = null
    ) {
        synchronized(this) {
            val accounts = loadAccounts()
            // A duplicate key is ignored without error, so the existing entry keeps its old
            // private key and mnemonic.
            if (accounts.any { it.publicKey.contentEquals(publicKey, true) }) {
                return@synchronized
            }
            val cached = CachedAccount(
                publicKey = publicKey,
                privateKey = privateKey,
                mnemonic = mnemonic
            )

            val newKeypairs = accounts.toMutableList()
            newKeypairs.add(cached)

            val savedKeypairs = newKeypairs.map { newKeypair ->
                GsonUtils.toJson(newKeypair)
            }
            PrefUtils.putList(solanaWalletsPref, savedKeypairs)
        }
    }
}
