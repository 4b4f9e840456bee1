/*
 * PrivilegedAction that reads the system property named at construction; run returns its value, or
 * null when that property is unset.
 */
package com.walletconnect;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
    public final String propertyName;

    public SystemPropertyAction(String name) {
        this.propertyName = name;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        return System.getProperty(this.propertyName);
    }
}
