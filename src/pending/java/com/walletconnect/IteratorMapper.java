/*
 * Singleton function reference that maps an IterableCollection to its iterator. The super call
 * records the reference's arity 1, owner class, name and JVM signature.
 */
package com.walletconnect;

public final class IteratorMapper extends FunctionReferenceAdapter implements SingleArgFunction {
    public static final IteratorMapper INSTANCE;

    static {
        IteratorMapper iteratorMapper = new IteratorMapper();
        INSTANCE = iteratorMapper;
    }

    public IteratorMapper() {
        super(1, IterableCollection.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws for any other type, and a null argument fails the parameter check.
        IterableCollection iterableCollection = (IterableCollection) obj;
        NullChecks.checkNotNullParameter(iterableCollection, "p0");
        return iterableCollection.iterator();
    }
}
