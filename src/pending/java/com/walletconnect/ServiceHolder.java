/*
 * Holds one AppService reference, set at construction and never reassigned.
 */
package com.walletconnect;

public final class ServiceHolder {

    public final AppService service;

    public ServiceHolder(AppService svc) {
        super();
        service = svc;
    }
}
