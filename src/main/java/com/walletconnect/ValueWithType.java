/*
 * Pairs a value string with a type string. ofAbsolute builds one whose type is "TYPE_ABSOLUTE".
 */
package com.walletconnect;

public final class ValueWithType {
    public String value = "";
    public String type = "";

    public ValueWithType(String valueText, String typeName) {
        this.value = valueText;
        this.type = typeName;
    }

    public static ValueWithType ofAbsolute(String valueText) {
        return new ValueWithType(valueText, "TYPE_ABSOLUTE");
    }
}
