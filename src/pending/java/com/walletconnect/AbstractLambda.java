/*
 * Base for function objects that record their arity and render themselves through LambdaRenderer
 * for toString. Each provider class in this package passes arity 0 and implements Function0.
 */
package com.walletconnect;

import java.io.Serializable;

public abstract class AbstractLambda<R> implements FunctionBase<R>, Serializable {
    private final int arity;

    public AbstractLambda(int i) {
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        String strRenderLambdaToString = LambdaRenderer.INSTANCE.render(this);
        // Throws if the renderer returns null, so toString never yields null.
        Intrinsics.checkNotNullExpressionValue(strRenderLambdaToString, "renderLambdaToString(this)");
        return strRenderLambdaToString;
    }
}
