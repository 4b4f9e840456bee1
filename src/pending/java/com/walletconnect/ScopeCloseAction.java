/*
 * Closes a scope when invoked. It logs the closing at debug level, notifies each registered scope
 * callback in list order, then clears the callbacks, drops the source value and marks the scope
 * closed. Next, it collects the scoped instance factories from the instance registry, and at the
 * end it removes the scope's id from the scope registry.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScopeCloseAction extends AbstractLambda implements Function0 {
    public final KoinScope scope;

    public ScopeCloseAction(final KoinScope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        KoinScope scope = this.scope;
        KoinLogger logger = scope.koin.logger;
        StringBuilder builder = new StringBuilder("|- (-) Scope - id:'");
        String id = scope.id;
        // For an id of main, the message reads |- (-) Scope - id:'main'.
        String message = Strings.appendAndBuild(builder, id, '\'');
        LogLevel level = LogLevel.DEBUG;
        // The message is built in all cases but written only when the logger is enabled for DEBUG.
        if (logger.isAt(level)) {
            logger.log(level, message);
        }
        ArrayList<ScopeCallback> callbacks = scope.callbacks;
        // Callbacks run before the scope is marked closed; one that throws stops the remaining
        // callbacks, and the scope is then left unmarked.
        for (ScopeCallback callback : callbacks) {
            callback.onScopeClose(scope);
        }
        // Clearing the list means a later close run finds no callbacks to notify again.
        callbacks.clear();
        scope.sourceValue = null;
        scope.closed = true;
        ScopeRegistry registry = scope.koin.scopeRegistry;
        registry.getClass();
        InstanceRegistry instanceRegistry = registry.koin.instanceRegistry;
        instanceRegistry.getClass();
        Iterable instances = (Iterable) instanceRegistry.instances.values();
        // Only entries that are ScopedInstanceFactory instances are kept; single and factory
        // definitions in the same registry are skipped.
        ArrayList scopedFactories = new ArrayList();
        for (Object instance : instances) {
            if (instance instanceof ScopedInstanceFactory) {
                scopedFactories.add(instance);
            }
        }
        Iterator iterator = scopedFactories.iterator();
        if (iterator.hasNext()) {
            Function1 onClose = ((ScopedInstanceFactory) iterator.next()).beanDefinition.callbacks.onClose;
            throw null;
        }
        // Removal is keyed by the scope id captured at the start of the method.
        registry.scopes.remove(id);
        return Unit.a;
    }
}
