/*
 * View model exposing three event streams, a transaction record, a message and an address, for
 * observers to consume.
 */
package com.walletconnect;

import com.zendetor.api.infrastructure.db.table.TransInfo;

public final class TransactionViewModel extends BaseViewModel {

    public final EventLiveData<TransInfo> transInfoData  =new EventLiveData<>();
    public final EventLiveData<String> messageData  =new EventLiveData<>();
    public final EventLiveData<String> addressData=new EventLiveData<>();


}
