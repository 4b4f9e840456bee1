/*
 * Provides a converter for one type only: the requested type is reduced to its raw class and
 * checked against ResponseMessage with Intrinsics.a; a match gets a new ResponseMessageConverter,
 * anything else throws IllegalArgumentException naming the type.
 */
package com.walletconnect;

import java.lang.reflect.Type;

public final class ResponseConverterFactory implements Converter.Factory {
    @Override
    public final Converter<Object, Object> createConverter(Type type) {
        Class<?> rawType = TypeUtils.getRawType(type);
        if (Intrinsics.a(rawType, ResponseMessage.class)) {
            return new ResponseMessageConverter();
        }
        throw new IllegalArgumentException(type + " is not supported.");
    }
}
