/*
 * An immutable holder that pairs a classifier with its type arguments and an optional enclosing
 * type, forming a chain through outerType.
 */
package com.walletconnect;

import java.util.List;

public final class KotlinTypeInfo {
    public final ClassifierDescriptor classifier;
    public final List<TypeArgument> typeArguments;
    public final KotlinTypeInfo outerType;

    public KotlinTypeInfo(ClassifierDescriptor classifierDescriptor, List<? extends TypeArgument> arguments, KotlinTypeInfo outerType) {
        // classifierDescriptor and arguments fail fast if null; outerType may be null, which ends
        // the chain.
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.classifier = classifierDescriptor;
        this.typeArguments = (List<TypeArgument>) arguments;
        this.outerType = outerType;
    }
}
