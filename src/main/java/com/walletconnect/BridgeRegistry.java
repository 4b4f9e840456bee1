package com.walletconnect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bridge name -> (method name -> method) for the ndb:// calls of JsBridgeChromeClient. A bridge
 * method is a public instance method taking (JSONObject, JsCallback).
 */
public final class BridgeRegistry {
    public static final HashMap<String, HashMap<String, Method>> bridgeMethods = new HashMap<>();

    public static void register(Object bridge, String name) {
        // bridges of one name share a table: a method found on any of them is invoked on the
        // bridge of the page that calls it
        HashMap<String, Method> methods = bridgeMethods.get(name);
        if (methods == null) {
            methods = new HashMap<>();
            bridgeMethods.put(name, methods);
        }
        for (Method method : bridge.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) && types.length == 2
                    && types[0] == JSONObject.class && types[1] == JsCallback.class) {
                methods.put(method.getName(), method);
            }
        }
    }
}
