/*
 * Value object that pairs a user agent with a list of date strings. StringListValue callers see
 * them as the title and the strings, and equality is by value.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultImpl extends StringListValue {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResultImpl(String userAgent, ArrayList<String> usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        // usedDates is stored as the given reference and is not null-checked, yet equals and
        // hashCode call methods on it.
        this.usedDates = usedDates;
    }

    @Override
    public final String getTitle() {
        return this.userAgent;
    }

    @Override
    public final List<String> getStrings() {
        return this.usedDates;
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StringListValue with an equal title and an equal string list counts as equal, not
        // only this class.
        if (!(o instanceof StringListValue)) {
            return false;
        }
        StringListValue that = (StringListValue) o;
        if (!this.userAgent.equals(that.getTitle()) || !this.usedDates.equals(that.getStrings())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the constant 1000003, so equal values of this class give
        // equal hashes.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }
}
