package com.walletconnect;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The page calls the bridge; the bridge hands calls it does not answer itself to the screens
 * that registered @NamedMethod handlers here (JSBrowserActivity.setupFragment), keyed by the
 * registering object.
 */
public final class JsMethodBus {
    public static JsMethodBus instance;

    public final HashMap<Object, Map<String, Method>> methodMap = new HashMap<>();

    public static synchronized JsMethodBus getInstance() {
        if (instance == null) {
            instance = new JsMethodBus();
        }
        return instance;
    }
}
