/*
 * Two ways of merging types: into a common supertype or into an intersection type.
 */
package com.walletconnect;

public enum TypeMergeStrategy {
    COMMON_SUPER_TYPE, INTERSECTION_TYPE
}
