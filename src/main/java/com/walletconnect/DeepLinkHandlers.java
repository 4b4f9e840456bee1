package com.walletconnect;

import java.util.HashMap;

/**
 * Deep-link handlers by URI host ("openapp" -> DeepLinkRouter.instance).
 */
public final class DeepLinkHandlers {
    public final HashMap<String, DeepLinkHandler> handlers = new HashMap<>();
}
