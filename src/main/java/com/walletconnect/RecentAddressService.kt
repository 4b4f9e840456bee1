/*
 * Builds the recent-address suggestion for the current chain type from a JSON record in settings.
 * It adds the address-book contact name when the wallet has one saved for that address, and offers
 * the suggestion only while the record is fresh.
 */
package com.walletconnect

import android.text.TextUtils
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.gui.ParticleWallet.getWalletAddressWithTron
import com.zendetor.gui.R

object RecentAddressService {

    suspend fun getRecentAddressInfo(): RecentAddress? {
        val recentStr = PrefUtils.getSettingString("recent_${ParticleNetwork.chainInfo.chainType}", "")
        // An empty or absent setting parses to null, so no suggestion is returned.
        val recent = GsonUtils.fromJson(recentStr, RecentAddress::class.java) ?: return null
        val addrInfo = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleNetwork.getWalletAddressWithTron(),
            ParticleNetwork.chainInfo.chainType,
            recent.address
        )

        val retAddr: RecentAddress = addrInfo?.let {
            val contactName = when (TextUtils.isEmpty(it.name)) {
                true -> ""
                else -> "(${it.name})"
            }
            val desp = "${ParticleNetwork.context.getString(R.string.pn_recent)}" +
                ": ${AddressFormat.abbreviate(recent.address)} $contactName"
            RecentAddress(0, recent.address, desp)
        } ?: let {
            val desp = "${ParticleNetwork.context.getString(R.string.pn_recent)}: ${AddressFormat.abbreviate(recent.address)}"
            RecentAddress(0, recent.address, desp)
        }

        // A recent address is only offered for one hour
        val diff = System.currentTimeMillis() / 1000 - recent.timestamp
        return if (diff < 3600L) retAddr else null
    }
}
