/*
 * Single shared ComponentRegistry factory for Annotated, reached through INSTANCE and declaring no
 * fields.
 */
package com.walletconnect;

public final class DefaultFactory implements ComponentRegistry.Factory<Annotated> {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
