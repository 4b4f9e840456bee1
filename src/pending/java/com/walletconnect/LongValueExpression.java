/*
 * Constant expression holding a long, printed with a .toLong() suffix, so 5 prints as
 * "5.toLong()", and typed through a built-ins lookup with qj3.LONG.
 */
package com.walletconnect;

public final class LongValueExpression extends ConstantExpression {
    public LongValueExpression(long value) {
        super(value);
    }

    @Override
    public final String toString() {
        return ((Number) this.value).longValue() + ".toLong()";
    }

    @Override
    public final zk2 getType(q23 module) {
        t62.f(module, "module");
        BuiltIns builtIns = module.l();
        builtIns.getClass();
        lq4 longType = builtIns.t(qj3.LONG);
        if (longType != null) {
            return longType;
        }
        // When the lookup yields null, BuiltIns.a(59) runs, and if it returns, throw null raises
        // NullPointerException.
        BuiltIns.a(59);
        throw null;
    }
}
