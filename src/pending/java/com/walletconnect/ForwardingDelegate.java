/*
 * An abstract ForwardingSink holding one DelegateSource, fixed at construction. getDelegate and
 * getName answer from it. normalize passes the delegate's own normalized result through
 * Sinks.wrap.
 */
package com.walletconnect;

public abstract class ForwardingDelegate extends ForwardingSink {

    public final DelegateSource delegate;
    
    public ForwardingDelegate(final DelegateSource delegate) {
        super();
        Intrinsics.checkNotNullParameter((Object)delegate, "delegate");
        this.delegate = delegate;
    }
    
    @Override
    public final DelegateSource getDelegate() {
        return this.delegate;
    }
    
    @Override
    public final String getName() {
        return this.delegate.getName();
    }
    
    @Override
    public final ForwardingSink normalize() {
        return Sinks.wrap(this.delegate.normalize());
    }
}
