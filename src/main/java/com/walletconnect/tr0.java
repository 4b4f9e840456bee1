package com.walletconnect;

import java.util.HashMap;

/**
 * Deep-link handlers by URI host ("openapp" -> DeepLinkRouter.instance).
 */
public final class tr0 {
    public final HashMap<String, DeepLinkHandler> handlers = new HashMap<>();
}
