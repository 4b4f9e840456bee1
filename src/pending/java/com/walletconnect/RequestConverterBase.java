/*
 * Adds nothing to BaseConverter and only gives request converters their own type.
 */
package com.walletconnect;

public interface RequestConverterBase extends BaseConverter {
}
