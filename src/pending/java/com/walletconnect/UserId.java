/*
 * Crash-report user holding an identifier, equal to any CrashReport.Session.User with the same
 * identifier.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

public final class UserId extends CrashReport.Session.User
{
    public final String identifier;
    
    public UserId(final String identifier) {
        this.identifier = identifier;
    }
    
    @Override
    @NonNull
    public String getIdentifier() {
        return identifier;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equality accepts any User implementation, not just UserId. A null identifier makes
        // equals and hashCode throw.
        return o == this || (o instanceof CrashReport.Session.User && identifier.equals(((CrashReport.Session.User)o).getIdentifier()));
    }
    
    @Override
    public int hashCode() {
        return identifier.hashCode() ^ 0xF4243;
    }
    
    @Override
    public String toString() {
        return StringHelper.appendAll(new StringBuilder("User{identifier="), identifier, "}");
    }
}
