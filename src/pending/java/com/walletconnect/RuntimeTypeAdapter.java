/*
 * Serializes with the adapter for a value's runtime class instead of its declared type when that
 * adapter is more specific; reading goes through the declared delegate unchanged.
 */
package com.walletconnect;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public final T read(JsonReader3 reader) {
        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter2 writer, T value) {
        TypeAdapter typeAdapter = this.delegate;
        Type type = this.type;
        // The runtime class is used only for non-null values whose declared type is a Class or
        // TypeVariable; e.g. declared Object holding a String switches to String.
        Type runtimeType = (value == null || !((type instanceof Class) || (type instanceof TypeVariable))) ? type : value.getClass();
        if (runtimeType != type) {
            TypeAdapter jsonAdapter = this.gson.getAdapter(TypeReference.get(runtimeType));
            // A non-reflective runtime adapter is always preferred.
            if (!(jsonAdapter instanceof ReflectiveAdapterFactory.Adapter)) {
                typeAdapter = jsonAdapter;
            } else {
                // unwrap delegating adapters to see whether the declared adapter is reflective too
                TypeAdapter current = typeAdapter;
                while (true) {
                    if (!(current instanceof SerializationDelegatingAdapter)) {
                        break;
                    }
                    TypeAdapter next = ((SerializationDelegatingAdapter) current).getSerializationDelegate();
                    // Stops when a delegate returns itself, which would otherwise loop forever.
                    if (next == current) {
                        break;
                    } else {
                        current = next;
                    }
                }
                // The reflective runtime adapter replaces the declared one only when the declared
                // adapter, once unwrapped, is reflective too; otherwise the declared adapter is
                // kept.
                if (current instanceof ReflectiveAdapterFactory.Adapter) {
                    typeAdapter = jsonAdapter;
                }
            }
        }
        typeAdapter.write(writer, value);
    }
}
