/*
 * PasswordToggleHelper subclass that keeps a name given at construction.
 */
package com.walletconnect;

public class NamedItem extends PasswordToggleHelper {
    public final String name;

    public NamedItem(boolean enabled, String name) {
        this.name = name;
    }
}
