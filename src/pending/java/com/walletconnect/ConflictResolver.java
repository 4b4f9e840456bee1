/*
 * Defines a strategy that classifies a child member against a parent member within a subclass, and
 * reports which kinds of result it handles.
 */
package com.walletconnect;

public interface ConflictResolver {

    enum ConflictResult {
        OVERRIDABLE,
        CONFLICT,
        INCOMPATIBLE,
        UNKNOWN
    }

    enum ConflictMode {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }

    ConflictResult resolve(MemberInfo child, MemberInfo parent, ClassInfo subclass);

    ConflictMode getStrategy();
}
