package com.walletconnect;

public final class ValueWithType {
    public String value = "";
    public String type = "";

    public ValueWithType(String str, String str2) {
        this.value = str;
        this.type = str2;
    }

    public static ValueWithType ofAbsolute(String str) {
        return new ValueWithType(str, "TYPE_ABSOLUTE");
    }
}
