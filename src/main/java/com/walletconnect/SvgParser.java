package com.walletconnect;

import java.lang.reflect.Method;

/**
 * androidsvg's attribute lookup (SVGParser.SVGAttr.fromString, private to its parser) under the
 * name the R8-merged RequestFlowableMapper calls it.
 */
public final class SvgParser {
    public static final class Attr {
        public static Enum<?> fromString(String name) {
            try {
                Method lookup = Class.forName("com.caverock.androidsvg.SVGParser$SVGAttr")
                        .getDeclaredMethod("fromString", String.class);
                lookup.setAccessible(true);
                return (Enum<?>) lookup.invoke(null, name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
