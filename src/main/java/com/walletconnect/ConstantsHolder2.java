/*
 * Declares an empty final class with no fields, no methods and no explicit constructor.
 */
package com.walletconnect;

public final class ConstantsHolder2 {
}
