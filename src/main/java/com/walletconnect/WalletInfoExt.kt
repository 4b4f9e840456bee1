package com.walletconnect

import com.alvalix.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect

/**
 * The wallet's own (externally owned) address. A smart account's address is derived from it
 * (ParticleWallet.getWalletAddress).
 */
fun WalletInfo.getEOA(): String = address

/**
 * True for a wallet of Particle's own login (Particle or AuthCore): the SDK holds its user info,
 * master and payment password.
 */
fun WalletInfo?.isParticle(): Boolean = this != null &&
    (walletName == MobileWCWalletName.Particle.name || walletName == MobileWCWalletName.AuthCore.name)

/**
 * True when the wallet's adapter opens the account and security page
 * (IParticleConnectAdapter.openAccountAndSecurity).
 */
fun WalletInfo?.isAASecurity(): Boolean = this != null &&
    ParticleConnect.getAdapters().any { it.name == walletName && it is IParticleConnectAdapter }
