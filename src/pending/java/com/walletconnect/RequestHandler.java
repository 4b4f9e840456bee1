/*
 * Declares five operations that pass item lists for a ChainEvent or a CallableDescriptor. The
 * DEFAULTS constant points to the single Defaults instance, which also holds a shared
 * DefaultHelper.
 */
package com.walletconnect;

import java.util.ArrayList;

public interface RequestHandler {

    void handleEvent(ChainEvent registrar,Name marker,ArrayList items);

    void handleRequest(CallableDescriptor input,Name marker,ArrayList items);

    ArrayList collectItems(ChainEvent input);

    ArrayList loadItems(CallableDescriptor input);

    void storeItems(ChainEvent input,ArrayList items);

    Defaults DEFAULTS = Defaults.INSTANCE;

    public final static class Defaults {
        public final static Defaults INSTANCE = new Defaults();
        public final static DefaultHelper helper = new DefaultHelper();
        private Defaults() {
        }
    }
}
