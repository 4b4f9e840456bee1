/*
 * Exposes wallet LiveData to the UI and, when Biconomy mode is enabled, asks the Biconomy service
 * for the smart account of an EOA address as a coroutine call.
 */
package com.walletconnect;

import androidx.lifecycle.MutableLiveData;

import com.zendetor.api.infrastructure.db.table.WalletInfo;
import com.zendetor.base.ParticleNetwork;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WalletViewModel extends BaseViewModel {
    public final MutableLiveData<WalletInfo> walletInfoLiveData;
    public final BooleanLiveData<WalletInfo> walletInfos;

    public WalletViewModel() {
        this.walletInfos = new BooleanLiveData<>();
        this.walletInfoLiveData = new MutableLiveData<>();
    }

    /**
     * Follows the suspend calling convention: COROUTINE_SUSPENDED is passed up when the service
     * suspends. Otherwise, including when the mode is off, the service result is dropped and Unit
     * is returned.
     */
    public final Object fetchSmartAccount(String eoaAddress, Continuation<? super Unit> continuation) {
        if (ParticleNetwork.isBiconomyModeEnable()) {
            Object smartAccount = ParticleNetwork.getBiconomyService().getSmartAccount(eoaAddress, (Continuation) continuation);
            if (smartAccount == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return smartAccount;
            }
        }
        return Unit.INSTANCE;
    }
}
