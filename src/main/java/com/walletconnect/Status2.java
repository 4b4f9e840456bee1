/*
 * Small set of status values. Done sets hasValue to true, while Pending and Failure set it to
 * false.
 */
package com.walletconnect;

public abstract class Status2 {
    public final boolean hasValue;

    public static final class Done extends Status2 {
        /**
         * Shared instance; the public constructor still allows others.
         */
        public static final Done instance = new Done();

        public Done() {
            super(true);
        }
    }

    public static final class Failure extends Status2 {
        public Failure(String message) {
            super(false);
        }
    }

    public static final class Pending extends Status2 {
        public static final Pending instance = new Pending();

        public Pending() {
            super(false);
        }
    }

    public Status2(boolean holdsValue) {
        this.hasValue = holdsValue;
    }
}
