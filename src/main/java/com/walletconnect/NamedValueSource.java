/*
 * Contract for a named, timestamped string value that can be enabled, updated and observed.
 */
package com.walletconnect;

public interface NamedValueSource {
    String getName();

    String getValue();

    void setValue(String str);

    boolean isEnabled();

    long getTimestamp();

    void setListener(PushCallbackBinding pushCallbackBinding);
}
