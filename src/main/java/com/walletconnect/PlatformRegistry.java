package com.walletconnect;

import java.util.ArrayList;

/**
 * The platforms a user can sign in with; the login screen shows a button for each.
 */
public final class PlatformRegistry {
    public static final PlatformRegistry instance = new PlatformRegistry();

    public final ArrayList<LoginFlow> loginFlows = new ArrayList<>();

    /**
     * One flow per platform: a flow of the same class registered before is replaced.
     */
    public void register(LoginFlow flow) {
        loginFlows.removeIf(registered -> registered.getClass() == flow.getClass());
        loginFlows.add(flow);
    }
}
