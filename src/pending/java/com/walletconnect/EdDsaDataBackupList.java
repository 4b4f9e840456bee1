/*
 * Fixes GenericTypeHolder's type argument to EdDsaDataBackup in a named, final class.
 */
package com.walletconnect;

import com.zendetor.mpc.data.EdDsaDataBackup;

public final class EdDsaDataBackupList extends GenericTypeHolder<EdDsaDataBackup> {

}
