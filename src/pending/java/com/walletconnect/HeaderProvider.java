/*
 * An interface for anything that supplies a header map. Its shared defaults are built once from a
 * fresh builder's headers.
 */
package com.walletconnect;

import java.util.Map;

public interface HeaderProvider {

    HeaderMap defaults = HeaderProvider.createDefaults();

    static HeaderMap createDefaults() {
        HeaderMap.Builder builder = new HeaderMap.Builder();
        return new HeaderMap(builder.headers);
    }

    Map<String, String> headers();
}
