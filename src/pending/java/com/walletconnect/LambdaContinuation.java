package com.walletconnect;

/**
 * Base class for suspend lambdas with a fixed arity.
 * Without a completion, {@link #toString()} renders the lambda itself.
 */
public abstract class LambdaContinuation extends ContinuationBase implements FunctionBase<Object> {
    /**
     * Fixed at construction and reported by getArity.
     */
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public LambdaContinuation(int arity) {
        // A null completion means no caller is bound; toString then renders the lambda itself
        // rather than the continuation.
        this(arity, (Continuation2)null);
    }

    @Override
    public String toString() {
        String rendered;
        if (this.getCompletion() == null) {
            rendered = LambdaRenderer.renderer.renderLambdaToString(this);
            Intrinsics.e(rendered, "renderLambdaToString(this)");
        } else {
            rendered = super.toString();
        }

        return rendered;
    }

    public LambdaContinuation(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
