/*
 * Holds two separately created raw HashMaps as public final fields.
 */
package com.walletconnect;

import java.util.HashMap;

public final class DualMapHolder {
    public final HashMap secondMap = new HashMap();
    public final HashMap firstMap = new HashMap();
}
