package com.walletconnect;

/**
 * A value the requests carry when one is set.
 */
public final class ParamHolder {
    private static final ParamHolder instance = new ParamHolder();

    public String value;

    public static ParamHolder getInstance() {
        return instance;
    }
}
