/*
 * Pairs one character with an int passed unchanged to StatusBase.
 */
package com.walletconnect;

public final class SymbolToken extends StatusBase {

    public final char symbol;

    public SymbolToken(char c, int i) {

        super(i);
        this.symbol = c;
    }
}
