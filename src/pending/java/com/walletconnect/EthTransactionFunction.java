/*
 * Maps an EthTransaction response through JsonRpc2_0Rx.h and offers a static multiply-add on a
 * vector's z component.
 */
package com.walletconnect;

import com.google.android.filament.utils.Float3;

import org.web3j.protocol.core.methods.response.EthTransaction;
import org.web3j.protocol.rx.JsonRpc2_0Rx;

public final class EthTransactionFunction implements RxMapper {
    /**
     * Example: z 2, scale 3 and offset 1 give 7.
     */
    public static float mulAddZ(Float3 vector, float scale, float offset) {
        return vector.getZ() * scale + offset;
    }

    @Override
    public Object apply(Object ethTransaction) {
        return JsonRpc2_0Rx.h((EthTransaction) ethTransaction);
    }
}
