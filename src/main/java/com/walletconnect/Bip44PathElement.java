/*
 * Models one BIP44 path step as a hardened flag plus a number. Equality and hashing use only those
 * two fields, because index is derived from them.
 */
package com.walletconnect;

public final class Bip44PathElement {
    public final boolean hardened;
    public final int number;
    public final int index;

    public Bip44PathElement(boolean hardened, int number) {
        this.hardened = hardened;
        this.number = number;
        // The OR with Integer.MIN_VALUE sets bit 31, so a hardened 44 gives index 0x8000002C,
        // which is negative as a Java int.
        this.index = hardened ? number | Integer.MIN_VALUE : number;
    }

    @Override
    public final String toString() {
        return "BIP44Element(hardened=" + this.hardened + ", number=" + this.number + ')';
    }

    @Override
    public final int hashCode() {
        return ((this.hardened ? 1 : 0) * 31) + Integer.hashCode(this.number);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bip44PathElement)) {
            return false;
        }
        Bip44PathElement bip44PathElement = (Bip44PathElement) other;
        return this.hardened == bip44PathElement.hardened && this.number == bip44PathElement.number;
    }
}
