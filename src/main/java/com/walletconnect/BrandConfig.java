package com.walletconnect;

/**
 * The brand the requests name; empty means the device's own.
 */
public final class BrandConfig {
    public static final BrandConfig instance = new BrandConfig();

    public String brand;
}
