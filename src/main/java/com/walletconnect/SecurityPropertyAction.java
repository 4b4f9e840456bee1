/*
 * Wraps the lookup of one java.security.Security property as a PrivilegedAction, so the read can
 * run through AccessController.doPrivileged.
 */
package com.walletconnect;

import java.security.PrivilegedAction;
import java.security.Security;

public final class SecurityPropertyAction implements PrivilegedAction {
    public final String propertyName;

    public SecurityPropertyAction(String key) {
        this.propertyName = key;
    }

    @Override
    public final Object run() {
        // Security.getProperty returns null when the property is not set.
        return Security.getProperty(this.propertyName);
    }
}
