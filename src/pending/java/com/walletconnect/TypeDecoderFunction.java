/*
 * Adapts TypeDecoder.b to a BiFunction, passing a fixed index, then the string argument, then the
 * list argument.
 */
package com.walletconnect;

import java.util.List;
import java.util.function.BiFunction;

import org.web3j.abi.TypeDecoder;

public final class TypeDecoderFunction implements BiFunction {
    public final int index;

    public TypeDecoderFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        return TypeDecoder.b(this.index, (String) obj2, list);
    }
}
