/*
 * Lazily created process-wide instance that returns strings for Android resource ids through the
 * Context from ContextHolder.
 */
package com.walletconnect;

public final class ResourceProvider {
    public static volatile ResourceProvider INSTANCE;
    public final TokenDisplayUtils resources = new TokenDisplayUtils();

    public static synchronized ResourceProvider getInstance() {
        if (INSTANCE == null) {
            synchronized (ResourceProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ResourceProvider();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * An unknown id throws Resources.NotFoundException from Context.getString.
     */
    public final String getString2(int i) {
        this.resources.getClass();
        return ContextHolder.get().getString(i);
    }
}
