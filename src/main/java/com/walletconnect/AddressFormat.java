package com.walletconnect;

/**
 * Short forms of addresses. abbreviate is TextUtils2.abbreviate's body (R8 merged it with
 * unrelated statics into TextUtils2, which can't compile).
 */
public final class AddressFormat {
    private AddressFormat() {
    }

    /** The first and last five characters around "..."; shorter strings stay as they are. */
    public static String abbreviate(String address) {
        if (address.length() <= 10) {
            return address;
        }
        return address.substring(0, 5) + "..." + address.substring(address.length() - 5);
    }
}
