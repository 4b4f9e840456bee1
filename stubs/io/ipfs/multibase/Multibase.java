/*
 * Stand-in for java-multibase (io.ipfs.multibase), which only JitPack serves: the members the
 * WalletConnect foundation's did:key JWT code calls (Base58BTC, prefix 'z'), on bitcoinj's Base58.
 */
package io.ipfs.multibase;

public final class Multibase {

    public enum Base {
        Base58BTC('z');

        public final char prefix;

        Base(char prefix) {
            this.prefix = prefix;
        }
    }

    private Multibase() {
    }

    public static String encode(Base base, byte[] data) {
        return base.prefix + Base58.encode(data);
    }

    public static byte[] decode(String data) {
        if (data.isEmpty() || data.charAt(0) != Base.Base58BTC.prefix) {
            throw new IllegalStateException("Unsupported multibase encoding: " + data);
        }
        return Base58.decode(data.substring(1));
    }
}
