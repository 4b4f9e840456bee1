/*
 * View model that exposes one BooleanLiveData of TransInfoEvm for observers.
 */
package com.walletconnect;

import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public final class TransInfoViewModel extends BaseViewModel {
    public final BooleanLiveData<TransInfoEvm> transInfo = new BooleanLiveData<>();
}
