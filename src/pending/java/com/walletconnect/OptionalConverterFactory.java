/*
 * Supplies converters for response types declared as Optional. For Optional<T>, it looks up the
 * client's converter for T and wraps it, so each converted body comes back as an Optional.
 */
package com.walletconnect;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class OptionalConverterFactory extends BodyConverter.Factory {

    /**
     * Holds no state, so one shared instance serves every lookup.
     */
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final BodyConverter<RpcResponse2, ?> createConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        // Returning null tells the caller that this factory does not handle the type.
        if (!(TypeUtils.rawType(type) == Optional.class)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;

        // Find the entry type for the Optional
        Type entryType = TypeUtils.parameterType(0, parameterizedType);
        BodyConverter<RpcResponse2, Object> delegate = retrofit.findConverter(entryType, annotations);

        return new OptionalConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements BodyConverter {

        public final BodyConverter<RpcResponse2, T> delegate;

        @Override
        public final Object convert(Object o) {
            RpcResponse2 body = (RpcResponse2)o;
            // Optional.ofNullable turns a null result from the delegate into Optional.empty()
            // instead of failing.
            return Optional.ofNullable(this.delegate.convert(body));
        }

        public OptionalConverter(BodyConverter<RpcResponse2, T> delegate) {
            this.delegate = delegate;
        }
    }
}
