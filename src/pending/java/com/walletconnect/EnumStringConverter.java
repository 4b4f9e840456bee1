/*
 * Converts enum constants to and from their declared names. Encoding returns name(). Decoding
 * scans the array given at construction for a constant with the same name.
 */
package com.walletconnect;

import java.util.NoSuchElementException;

public final class EnumStringConverter<T extends Enum<T>> implements ValueConverter {
    public final T[] values;

    @Override
    public final Object decode(Object encoded) {
        // A non-String input fails here with ClassCastException.
        String name = (String) encoded;
        Enum[] candidates = values;
        int count = candidates.length;

        // Linear scan that returns the first match. For example, "BLUE" checked against {RED,
        // BLUE} is found at index 1, while an unknown name falls through to
        // NoSuchElementException.
        for (int index = 0; index < count; ++index) {
            Enum candidate = candidates[index];
            if (Intrinsics.areEqual(candidate.name(), name)) {
                return candidate;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public final Object encode(Object value) {
        Enum constant = (Enum) value;
        Intrinsics.checkNotNullParameter(constant, "value");
        return constant.name();
    }

    public EnumStringConverter(T[] enumValues) {
        Intrinsics.checkNotNullParameter(enumValues, "enumValues");
        this.values = enumValues;
    }
}
