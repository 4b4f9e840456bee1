/*
 * A singleton lambda that, applied to a DI module, registers three singleton definitions in the
 * root scope: a KotlinJsonAdapterFactory, a Moshi instance under a named qualifier, and a Logger.
 * Each definition's factory is also added to the module's eager set when eager initialisation is
 * on. The lambda returns Unit.
 */
package com.walletconnect;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.walletconnect.foundation.util.Logger;

import java.util.HashSet;

public final class ModuleConfig extends AbstractLambda implements Function1 {
    public static final ModuleConfig INSTANCE = new ModuleConfig();

    public ModuleConfig() {
        // Arity 1 matches the single module argument that invoke receives.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DiModule module = (DiModule) obj;
        Intrinsics.f(module, "$this$module");
        JsonAdapterFactoryDefinition adapterFactoryDefinition = JsonAdapterFactoryDefinition.INSTANCE;
        DefinitionQualifier qualifier = ScopeQualifiers.ROOT;
        ServiceLifetime kind = ServiceLifetime.Singleton;
        FactoryEntry instanceFactory = DrawUtils.createFactory(new DefinitionSpec<>(qualifier, LambdaRenderer.kotlinClassOf(KotlinJsonAdapterFactory.class), null, adapterFactoryDefinition, kind), module);
        boolean eager = module.eagerInit;
        HashSet eagerInstances = module.eagerInstances;
        // The eager flag and set are read once, and all three factories follow the same flag.
        if (eager) {
            eagerInstances.add(instanceFactory);
        }
        // Only the Moshi binding carries a named qualifier, so lookups must give the same name;
        // the other two pass null for it.
        DefinitionQualifier qualifier2 = Qualifiers.named(ClientLibrary.MOSHI);
        MoshiDefinition moshiDefinition = MoshiDefinition.INSTANCE;
        FactoryEntry instanceFactory2 = DrawUtils.createFactory(new DefinitionSpec<>(qualifier, LambdaRenderer.kotlinClassOf(Moshi.class), qualifier2, moshiDefinition, kind), module);
        if (eager) {
            eagerInstances.add(instanceFactory2);
        }
        LoggerDefinition loggerDefinition = LoggerDefinition.INSTANCE;
        FactoryEntry instanceFactory3 = DrawUtils.createFactory(new DefinitionSpec<>(qualifier, LambdaRenderer.kotlinClassOf(Logger.class), null, loggerDefinition, kind), module);
        if (eager) {
            eagerInstances.add(instanceFactory3);
        }
        return Unit.a;
    }
}
