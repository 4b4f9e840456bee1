package com.walletconnect;

/**
 * Knows which MediaAlbumLoader scans the pictures at present.
 */
public final class MediaScanner {
    public static volatile MediaAlbumLoader current;

    public static void register(MediaAlbumLoader loader) {
        current = loader;
    }
}
