/*
 * A zero-argument function that, on every invoke, returns a new Buildable.Builder over the
 * Buildable passed to its constructor.
 */
package com.walletconnect;

public final class BuilderFactory extends AbstractLambda implements Function0 {
    public final Buildable<Object, Object, Object> source;


    @Override
    public final Object invoke() {
        return new Buildable.Builder<>(this.source);
    }

    public BuilderFactory(Buildable<Object, Object, Object> handler) {
        super(0);
        this.source = handler;
    }


}
