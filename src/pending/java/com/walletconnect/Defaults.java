/*
 * Generic interface whose Companion points at a shared Instances singleton; Instances builds one
 * EMPTY holder wrapping EmptyValue.INSTANCE when the class loads.
 */
package com.walletconnect;

public interface Defaults<T> {

    Instances Companion = Instances.INSTANCE;

    public static final class Instances {

        public static final DefaultsHolder EMPTY;

        public static final Instances INSTANCE = new Instances();

        static {
            EmptyValue emptyValue = EmptyValue.INSTANCE;
            EMPTY = new DefaultsHolder(emptyValue);
        }

    }

}
