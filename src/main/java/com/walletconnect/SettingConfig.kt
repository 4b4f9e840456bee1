/*
 * Keeps two security flags in the key-value table, recording whether a payment password and a
 * master password are set. pullHasPaymentSecurityStatus refreshes both flags from the server for
 * the logged-in user and records today's date in shared preferences. hasClickSecurityToday marks
 * both as set locally. getHasPaymentSecurityStatus reports true only when both stored values are
 * "1".
 */
package com.walletconnect

import com.alvalix.common.IParticleConnectAdapter
import com.blankj.utilcode.util.SPUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.utils.WalletUtils
import java.text.SimpleDateFormat

object SettingConfig {

    suspend fun getHasPaymentSecurityStatus(): Boolean {
        val hasSetMasterPassword =
            DBService.kvDao.hasSetMasterPassword()

        val hasSetPaymentPassword =
            DBService.kvDao.hasSetPaymentPassword()

        // A missing row gives null, which never equals "1", so the result is false unless both
        // flags are stored as "1".
        if (hasSetPaymentPassword?.value != "1" || hasSetMasterPassword?.value != "1") {
            return false
        }
        return true
    }

    /**
     * Both rows are written as "1" with the current time, so a following
     * getHasPaymentSecurityStatus returns true.
     */
    suspend fun hasClickSecurityToday() {
        // click security status
        DBService.kvDao.insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                "has_set_payment_password",
                System.currentTimeMillis(),
                "1"
            )
        )

        DBService.kvDao.insert(
            KeyValue(
                KVType.HasSetPaymentPassword.value,
                "has_set_master_password",
                System.currentTimeMillis(),
                "1"
            )
        )
    }

    suspend fun pullHasPaymentSecurityStatus() {
        try {
            // per-thread cache of date formats, keyed by pattern
            @Suppress("UNCHECKED_CAST")
            val map = ThreadLocalMaps.threadLocalMaps.get() as MutableMap<String, SimpleDateFormat>
            var format = map["yyyy-MM-dd"]
            if (format == null) {
                format = SimpleDateFormat("yyyy-MM-dd")
                map["yyyy-MM-dd"] = format
            }
            val todayDate = format.format(System.currentTimeMillis())
            // api get
            val connectAdapter =
                WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!) as? IParticleConnectAdapter
            val userInfo = connectAdapter?.getUserInfo()
            // A missing wallet, adapter, user info, token or project UUID throws at a !! and lands
            // in the catch, leaving the stored flags unchanged.
            val payment = PnApiHolder.api.getUserSimpleInfo(
                projectAppUuid = ParticleNetwork.getProjectAppUUID()!!,
                token = userInfo?.token!!
            )

            val hasSetPaymentPassword = payment.securityAccount.hasSetPaymentPassword
            val hasSetMasterPassword = payment.securityAccount.hasSetMasterPassword

            // The date is saved only after the server call succeeds; passing false makes SPUtils
            // apply the write instead of committing it synchronously.
            SPUtils.getInstance().put("last_update_data", todayDate, false)

            DBService.kvDao.insert(
                KeyValue(
                    KVType.HasSetPaymentPassword.value,
                    "has_set_payment_password",
                    System.currentTimeMillis(),
                    if (hasSetPaymentPassword) "1" else "0",
                )
            )

            DBService.kvDao.insert(
                KeyValue(
                    KVType.HasSetPaymentPassword.value,
                    "has_set_master_password",
                    System.currentTimeMillis(),
                    if (hasSetMasterPassword) "1" else "0",
                )
            )
        } catch (e: Exception) {
            // Any failure is only printed and is not rethrown to the caller.
            e.printStackTrace()
        }

    }

}
