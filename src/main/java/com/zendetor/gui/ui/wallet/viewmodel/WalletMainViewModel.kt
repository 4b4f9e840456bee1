/*
 * Holds state for the wallet main screen: a loading flag, a connect-init flag, a display value and
 * a LiveData of the stored payment-password record from the key-value table. updateSecurityStatus
 * refreshes a Particle wallet's payment-security status on the view model's coroutine scope before
 * returning control to the caller.
 */
package com.zendetor.gui.ui.wallet.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ParticleWallet
import com.walletconnect.SettingConfig
import com.walletconnect.isParticle
import kotlinx.coroutines.launch

@Keep
class WalletMainViewModel : ViewModel() {
    var noWalletReturnToLogin: Boolean? = false
    var loadingStatus = MutableLiveData<Boolean>()
    var isWalletConnectInit: Boolean = false
    var display: Int = 0
    var isSetPwd: LiveData<KeyValue> = DBService.kvDao.liveDataHasSetPaymentPassword()

    fun updateSecurityStatus(callback: () -> Unit) {
        // viewModelScope is cancelled when the view model is cleared, so a pending callback may
        // then never run.
        viewModelScope.launch {
            // The callback runs only for a Particle wallet, and only after its security status was
            // pulled. Otherwise it is never invoked.
            if (ParticleWallet.wallet!!.isParticle()) {
                SettingConfig.pullHasPaymentSecurityStatus()
                callback.invoke()
            }
        }
    }
}
