/*
 * A Kotlin one-argument function from P to R, adding no members.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;

public interface Mapper<P, R> extends Function1<P, R> { }
