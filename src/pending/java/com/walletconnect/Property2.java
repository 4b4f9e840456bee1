package com.walletconnect;

/**
 * A property with a getter, and flags for const and lateinit declarations.
 */
public interface Property2<V> extends ReflectCallable<V> {
    /**
     * The returned Getter is both an Accessor leading back to this property and a ReflectFunction.
     */
    public abstract Getter<V> getGetter();

    boolean isConst();

    boolean isLateinit();

    /**
     * The superinterface for accessors of a property.
     */
    interface Accessor<V> {
        /**
         * Returns the [Property2] instance for which this is an accessor.
         */
        Property2<V> getProperty();
    }

    /**
     * A getter of a property.
     */
    public interface Getter<V> extends Accessor<V>, ReflectFunction<V> {}
}
