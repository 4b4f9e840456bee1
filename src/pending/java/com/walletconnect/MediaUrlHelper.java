package com.walletconnect;

/**
 * Turns a media address from the API into one a player can open: ipfs:// addresses go through
 * the IPFS gateway, others are kept.
 */
public final class MediaUrlHelper {
    private MediaUrlHelper() {
    }

    public static String process(String url) {
        return ImageBindingAdapters.resolveIpfsUrl(url);
    }
}
