/*
 * Immutable description of a keyset: its annotations, a list of per-key entries and an optional
 * primary key id. The nested KeyInfo holds one key's status, id and parameters. Both types define
 * value equality over their fields and print their fields in toString.
 */
package com.walletconnect;

import java.util.List;
import java.util.Objects;

public final class KeysetInfo {
    public final StringMap annotations;
    public final List<KeyInfo> entries;
    /**
     * Declared as Integer, so it may be null; equals compares it with Objects.equals, which treats
     * two nulls as equal.
     */
    public final Integer primaryKeyId;

    public static final class KeyInfo {
        public final KeyStatus status;
        public final int keyId;
        public final FieldElement parameters;

        public KeyInfo(KeyStatus status, int keyId, FieldElement parameters) {
            this.status = status;
            this.keyId = keyId;
            this.parameters = parameters;
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof KeyInfo)) {
                return false;
            }
            KeyInfo other = (KeyInfo) o;
            // parameters on this side must be non-null, because its equals is called directly.
            return status == other.status && keyId == other.keyId && parameters.equals(other.parameters);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(status, keyId, parameters.hashCode());
        }

        @Override
        public final String toString() {
            return String.format("(status=%s, keyId=%s, parameters='%s')", status, keyId, parameters);
        }

    }

    public KeysetInfo(StringMap annotations, List<KeyInfo> entries, Integer primaryKeyId) {
        this.annotations =  annotations;
        this.primaryKeyId = primaryKeyId;
        this.entries = entries;
    }

    public KeysetInfo() {
        // The no-argument constructor always throws, so instances come only from the
        // three-argument constructor.
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeysetInfo)) {
            return false;
        }
        KeysetInfo other = (KeysetInfo) o;
        // annotations and entries are compared with their own equals, so both must be non-null on
        // this side.
        return annotations.equals(other.annotations) && entries.equals(other.entries)
                && Objects.equals(primaryKeyId, other.primaryKeyId);
    }

    @Override
    public final int hashCode() {
        // The hash leaves out primaryKeyId. Keysets that differ only in that id collide, but equal
        // objects still hash alike.
        return Objects.hash(annotations, entries);
    }

    @Override
    public final String toString() {

        return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", annotations, entries, primaryKeyId);

    }
}
