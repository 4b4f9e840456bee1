package com.vellenor.adapter.model

import com.alvalix.common.model.Account
import com.alvalix.common.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils
import com.vellenor.adapter.tools.PhantomKeyPair
import com.zendetor.base.model.MobileWCWalletName

/**
 * A wallet connected through Phantom: its address, the session Phantom gave, Phantom's encryption
 * key and this app's key pair for that session.
 */
data class PhantomAccount(
    val address: String,
    val session: String,
    val phantomPublicKey: String,
    val keyPair: PhantomKeyPair,
)

/**
 * The Phantom sessions, kept as JSON strings in one preference list; one entry per address.
 */
object AccountDao {
    private const val PREF_KEY = "phantom-accounts"

    private fun load(): List<PhantomAccount> =
        PrefUtils.getList(PREF_KEY).map { GsonUtils.fromJson(it, PhantomAccount::class.java) }

    fun getAccount(address: String): PhantomAccount? = load().firstOrNull { it.address == address }

    /** The connected wallets as the adapter lists them. */
    fun getAdapterAccount(): List<Account> =
        load().map { Account(it.address, MobileWCWalletName.Phantom.name) }

    @Synchronized
    fun save(account: PhantomAccount) {
        PrefUtils.putList(PREF_KEY, (load().filter { it.address != account.address } + account).map { GsonUtils.toJson(it) })
    }

    @Synchronized
    fun remove(address: String) {
        PrefUtils.putList(PREF_KEY, load().filter { it.address != address }.map { GsonUtils.toJson(it) })
    }
}
