/*
 * AutoValue-annotated value type exposing a list of strings and a title. Its implementation is
 * generated from the two abstract getters.
 */
package com.walletconnect;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class StringListValue {
    public abstract List<String> getStrings();

    public abstract String getTitle();
}
