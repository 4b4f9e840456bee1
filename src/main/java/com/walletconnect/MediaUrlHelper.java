package com.walletconnect;

import java.net.URLEncoder;

/**
 * Turns a media address from the API into one a player can open: ipfs:// addresses go through
 * the IPFS gateway, others are kept. The rule of the wallet's ImageBindingAdapters.resolveIpfsUrl,
 * which waits in src/pending with its image loaders.
 */
public final class MediaUrlHelper {
    private MediaUrlHelper() {
    }

    public static String process(String url) {
        if (url == null || !url.startsWith("ipfs://")) {
            return url;
        }
        return "https://ipfs.gateway.example/" + URLEncoder.encode(url.substring(7)).replace("%2F", "/");
    }
}
