/*
 * Pairs a value with a time and its TimeUnit. The unit must be non-null, while the value may be
 * null. Equality needs equal value, time and unit, and hashCode mixes the same three.
 */
package com.walletconnect;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final long time;
    public final TimeUnit unit;
    public final T value;

    public Timed(long time, TimeUnit unit, T value) {
        this.value = value;
        this.time = time;
        // The check runs before the unit is stored, so a null unit throws NullPointerException
        // with the message "unit is null" and no object is returned.
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Timed[time=");
        sb.append(this.time);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", value=");
        return StringBuilderHelper.appendAndBuild(sb, this.value, "]");
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Timed)) {
            return false;
        }
        Timed timed = (Timed) obj;
        if (!GasCalculator.objectEquals(this.value, timed.value) || this.time != timed.time || !GasCalculator.objectEquals(this.unit, timed.unit)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        T value = this.value;
        int hashCode = value != null ? value.hashCode() : 0;
        long time = this.time;
        // The long time is folded into an int by XOR with itself shifted right by 31. With a null
        // value and time 5 the shift gives 0, so the hash is (0*31+5)*31 plus the unit's hash,
        // that is 155 plus it.
        return (((hashCode * 31) + ((int) ((time >>> 31) ^ time))) * 31) + this.unit.hashCode();
    }
}
