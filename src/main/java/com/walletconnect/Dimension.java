/*
 * Models a size as either a positive pixel count (Px2) or the shared Original value. Px2 compares
 * and hashes by its pixel number, so two Px2(48) objects are equal. Original keeps Object's
 * identity equality.
 */
package com.walletconnect;

import androidx.annotation.Px;

public abstract class Dimension {

    public static final class Px2 extends Dimension {

        public final int px;

        /**
         * Rejects zero and negatives, so new Px2(0) throws IllegalArgumentException and every Px2
         * holds at least 1.
         */
        public Px2(@Px int px) {
            this.px = px;
            if (!(px > 0)) {
                throw new IllegalArgumentException("px must be > 0.".toString());
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof Px2 && px == ((Px2)o).px;
        }

        @Override
        public final int hashCode() {
            return px;
        }

        @Override
        public final String toString() {
            return String.valueOf(px);
        }
    }

    public static final class Original extends Dimension {

        /**
         * Shared instance to compare against; another Original object would not equal it, because
         * equals is not overridden.
         */
        public static final Original INSTANCE = new Original();

        @Override
        public final String toString() {
            return "Dimension.Original";
        }
    }
}
