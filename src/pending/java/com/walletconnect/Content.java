/*
 * Base for two content kinds, text and raw bytes, each holding one final value.
 */
package com.walletconnect;

public abstract class Content {

    public Content() {
    }

    public static final class Text extends Content {
        public final String value;

        public Text(String str) {
            super();
            this.value = str;
        }

        @Override
        public final String toString() {
            return TextBuilders.appendAndClose(new StringBuilder("Text(value="), this.value, ')');
        }

        /**
         * Text equality and hash follow the string value alone, so equal strings make equal Text
         * objects.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content.Text)) {
                return false;
            }
            Content.Text text = (Content.Text) obj;
            if (!Intrinsics.areEqual((Object) this.value, (Object) text.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }
    }

    /**
     * Bytes rejects a null array but keeps Object's equals and hashCode, so two Bytes compare by
     * reference, not by content.
     */
    public static final class Bytes extends Content {
        public final byte[] value;

        public Bytes(byte[] value) {
            super();
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }
    }
}
