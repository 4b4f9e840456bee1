/*
 * Supplies a Gson TypeToken so JSON can be parsed into EdDsaData.
 */
package com.walletconnect;

import com.google.gson.reflect.TypeToken;
import com.zendetor.mpc.data.EdDsaData;

public final class EdDsaDataType extends TypeToken<EdDsaData> {
}
