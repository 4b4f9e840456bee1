/*
 * Record of a user property with final fields: origin, name, parameter, timestamp and value. The
 * constructor runs Preconditions checks on origin, parameter and value before assigning them. The
 * name is not checked.
 */
package com.walletconnect;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyEvent {
    public final String name;

    public final String origin;

    public final String param;
    public final long timestamp;

    public final Object value;

    public UserPropertyEvent(String str, String str2, String str3, long j, Object obj) {
        Preconditions.e(str);
        Preconditions.e(str3);
        Preconditions.h(obj);
        this.origin = str;
        this.name = str2;
        this.param = str3;
        this.timestamp = j;
        this.value = obj;
    }
}
