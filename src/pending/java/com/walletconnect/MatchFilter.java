/*
 * Base for filters that test a number or a string against a filter definition with three-valued
 * results: true, false, or null when the definition is incomplete, malformed or of an unhandled
 * type. The static helpers check the definition's accessors, normalize its values by BigDecimal
 * parsing or upper-casing, then branch on the comparison type. Subclasses supply the inverse,
 * constant and operator-type answers.
 */
package com.walletconnect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzer;
import com.google.android.gms.internal.measurement.zzey;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzkv;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class MatchFilter {
    public final String filterName;
    public final int filterType;
    public Boolean negatedResultValue;
    public Boolean resultValue;
    public Long lowerBound;
    public Long upperBound;

    public MatchFilter(String filterName, int filterType) {
        this.filterName = filterName;
        this.filterType = filterType;
    }

    @VisibleForTesting
    public static Boolean matchNumeric(BigDecimal head, zzer filter, double tolerance) {
        BigDecimal min;
        BigDecimal comparand;
        BigDecimal max;
        Preconditions.h(filter);
        if (!filter.z()) {
            return null;
        }
        int operator = filter.E();
        if (operator == 1) {
            return null;
        }
        // Type 5 needs D() and C() both true and reads its bounds from x() and w(); every other
        // type needs A() and reads one value from v().
        if (filter.E() == 5) {
            if (!filter.D() || !filter.C()) {
                return null;
            }
        } else if (!filter.A()) {
            return null;
        }
        int comparisonType = filter.E();
        if (filter.E() == 5) {
            // Each string must pass zzkv.H and parse as BigDecimal, otherwise the result is null
            // rather than an exception.
            if (!zzkv.H(filter.x()) || !zzkv.H(filter.w())) {
                return null;
            }
            try {
                min = new BigDecimal(filter.x());
                max = new BigDecimal(filter.w());
                comparand = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        } else {
            if (!zzkv.H(filter.v())) {
                return null;
            }
            try {
                comparand = new BigDecimal(filter.v());
                min = null;
                max = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
        // type 5 compares against a range, every other type against a single value
        if (comparisonType == 5 ? min == null : comparand == null) {
            return null;
        }

        int i = comparisonType - 1;
        if (i == 1) {
            if (comparand == null) return null;
            return head.compareTo(comparand) < 0;
        } else if (i == 2) {
            if (comparand == null) return null;
            return head.compareTo(comparand) > 0;
        } else if (i == 3) {
            if (comparand == null) {
                return null;
            }
            // A tolerance turns equality into an open interval of plus or minus twice the
            // tolerance: value 10 and tolerance 0.5 accept heads strictly between 9 and 11,
            // rejecting 9 and 11. new BigDecimal(double) takes the exact binary value, so a
            // tolerance of 0.1 is not exactly one tenth.
            if (tolerance != 0.0) {
                return head.compareTo(comparand.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0
                        && head.compareTo(comparand.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0;
            }
            return head.compareTo(comparand) == 0;
        } else if (i == 4) {
            if (min == null) {
                return null;
            }
            // Both bounds are inclusive: min 1 and max 3 accept 1, 2 and 3.
            return head.compareTo(min) >= 0 && head.compareTo(max) <= 0;
        }
        return null;
    }

    /**
     * Returns null for a null result, otherwise the result flipped when {@code targetResult} is true.
     */
    @VisibleForTesting
    public static Boolean negate(Boolean definition, boolean targetResult) {
        if (definition == null) return null;
        return definition != targetResult;
    }

    @VisibleForTesting
    public static Boolean matchString(String currentPlayerId, zzey filter, zzeh request) {
        String playerFilter2;
        List<String> set;
        String word;

        Preconditions.h(filter);
        if (currentPlayerId == null) {
            return null;
        }
        if (!filter.B() || filter.C() == 1) {
            return null;
        }
        if (filter.C() == 7) {
            if (filter.t() == 0) {
                return null;
            }
        } else if (!filter.A()) {
            return null;
        }

        int output1 = filter.C();
        // When filter.y() is false the match ignores case: expression, list and candidate are
        // upper-cased with Locale.ENGLISH so the result does not depend on the device locale,
        // while type 2 compiles with case-insensitive flags instead. With type 3, expression "ab"
        // and id "Abc", the test compares "AB" with "ABC" and is true.
        boolean result = filter.y();
        if (result || output1 == 2 || output1 == 7) {
            playerFilter2 = filter.w();
        } else {
            playerFilter2 = filter.w().toUpperCase(Locale.ENGLISH);
        }
        if (filter.t() == 0) {
            set = null;
        } else {
            set = filter.x();
            if (!result) {
                ArrayList<String> upperCased = new ArrayList<>(set.size());
                for (String name : set) {
                    upperCased.add(name.toUpperCase(Locale.ENGLISH));
                }
                set = Collections.unmodifiableList(upperCased);
            }
        }
        // only the regular expression type keeps the expression as a pattern
        if (output1 == 2) {
            word = playerFilter2;
        } else {
            word = null;
        }
        // Type 7 needs a non-empty list and every other type a non-null expression, or the result
        // is null.
        if (!((output1 == 7 && set != null && !set.isEmpty()) || (output1 != 7 && playerFilter2 != null))) {
            return null;
        }
        if (!result && output1 != 2) {
            currentPlayerId = currentPlayerId.toUpperCase(Locale.ENGLISH);
        }

        switch (output1 - 1) {
            case 1: {
                if (word == null) return null;

                int flags = !result ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
                try {
                    // matches() needs the whole candidate to match, so pattern "ab" rejects "abc".
                    return Pattern.compile(word, flags).matcher(currentPlayerId).matches();
                } catch (PatternSyntaxException pse) {
                    // A malformed pattern is passed with a message to request.i.b and gives null
                    // rather than an exception.
                    request.i.b(word, "Invalid regular expression in REGEXP audience filter. expression");
                    return null;
                }
            }
            case 2:
                return currentPlayerId.startsWith(playerFilter2);
            case 3:
                return currentPlayerId.endsWith(playerFilter2);
            case 4:
                return currentPlayerId.contains(playerFilter2);
            case 5:
                return currentPlayerId.equals(playerFilter2);
            case 6:
                if (set == null) {
                    return null;
                }
                return set.contains(currentPlayerId);
            default:
                return null;
        }
    }

    public abstract boolean isInverse();

    public abstract boolean isConstant();

    public abstract int getOperatorType();
}
