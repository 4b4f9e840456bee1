package com.walletconnect;

import com.zendetor.mpc.data.EdDsaData;

/**
 * Supplies the generic EdDsaData type that EdDsaKeygen passes to gson.fromJson.
 */
public final class EdDsaDataType extends TypeReference<EdDsaData> {
}
