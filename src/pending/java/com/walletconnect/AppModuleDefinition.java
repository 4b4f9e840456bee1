/*
 * Supplies a dependency-module body that registers one singleton built from the given context, so
 * it can be found as either Application or Context. invoke creates the definition under the root
 * scope and turns it into a factory. That factory is queued for eager creation when the module
 * asks for it, and it is then indexed under both types.
 */
package com.walletconnect;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class AppModuleDefinition extends AbstractLambda implements Function1 {
    public final Context context;

    public AppModuleDefinition(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        DependencyModule module = (DependencyModule) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ApplicationProvider provider = new ApplicationProvider(this.context);
        TypeQualifier scopeQualifier = ScopeRegistry.rootScopeQualifier;
        ServiceLifetime serviceLifetime = ServiceLifetime.Singleton;
        InstanceDefinition definition = new InstanceDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(Application.class), null, provider, serviceLifetime);
        SingletonFactory createObserver = DrawUtils.createObserver(definition, module);
        if (module.createdAtStart) {
            module.eagerInstances.add(createObserver);
        }
        KClass[] types = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
        Collection collection = (Collection) definition.secondaryTypes;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // The capacity leaves room for the existing secondary types plus the two added here.
        ArrayList arrayList = new ArrayList(collection.size() + 2);
        arrayList.addAll(collection);
        CollectionAdditions.addAll(arrayList, types);
        definition.secondaryTypes = arrayList;
        // Each of the two types gets its own key from type, qualifier and scope, and both keys map
        // to the same factory, so a lookup by Context or by Application resolves to one shared
        // instance.
        for (int i = 0; i < 2; i++) {
            String buildInstanceKey = TransformUtils.buildInstanceKey(types[i], definition.qualifier, definition.scopeQualifier);
            Intrinsics.checkNotNullParameter(buildInstanceKey, "mapping");
            module.mappings.put(buildInstanceKey, createObserver);
        }
        return Unit.INSTANCE;
    }
}
