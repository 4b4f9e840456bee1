package com.zendetor.gui.ui.wallet.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ParticleWallet
import com.walletconnect.jj1
import com.walletconnect.kq5
import com.walletconnect.r46
import com.walletconnect.z36
import kotlinx.coroutines.launch

@Keep
class WalletMainViewModel : z36() {
    var noWalletReturnToLogin: Boolean? = false
    var loadingStatus = kq5<Boolean>()
    var isWalletConnectInit: Boolean = false
    var display: Int = 0
    var isSetPwd: LiveData<KeyValue> = DBService.kvDao.liveDataHasSetPaymentPassword()

    fun updateSecurityStatus(callback: () -> Unit) {
        // Launched in viewModelScope, so the work is cancelled if this ViewModel is cleared first.
        viewModelScope.launch {
            // The callback runs only when jj1.m accepts the current wallet, and only after r46.c()
            // has returned. Otherwise it is never invoked.
            if (jj1.m(ParticleWallet.wallet)) {
                r46.c()
                callback.invoke()
            }
        }
    }
}
