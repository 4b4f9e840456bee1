/*
 * Holds one static TypeRegistry, built once at class load, that maps seven classes (this one
 * included) to their handler singletons and is also given TypeRegistry.Defaults.FALLBACK.
 * Subclasses only need to supply getComponent.
 */
package com.walletconnect;

import java.util.HashMap;

public abstract class ComponentRegistry {
    public static final TypeRegistry registry;

    public abstract ContentBundle getComponent();

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        FallbackHandler fallback = TypeRegistry.Defaults.FALLBACK;
        // Each put into the first map is paired with a remove of the same class from the second,
        // so no class sits in both.
        hashMap.put(ComponentRegistry.class, ComponentRegistryHandler.INSTANCE);
        hashMap2.remove(ComponentRegistry.class);
        hashMap.put(ContentBundle.class, ContentBundleHandler.INSTANCE);
        hashMap2.remove(ContentBundle.class);
        hashMap.put(TimeRange.class, TimeRangeHandler.INSTANCE);
        hashMap2.remove(TimeRange.class);
        hashMap.put(NamedEntries.class, NamedEntriesHandler.INSTANCE);
        hashMap2.remove(NamedEntries.class);
        hashMap.put(NamespaceEntry.class, NamespaceEntryHandler.INSTANCE);
        hashMap2.remove(NamespaceEntry.class);
        hashMap.put(ProviderHolder.class, ProviderHolderHandler.INSTANCE);
        hashMap2.remove(ProviderHolder.class);
        hashMap.put(MetricsEntry.class, MetricsEntryHandler.INSTANCE);
        hashMap2.remove(MetricsEntry.class);
        // Passes fresh copies of both maps, so the local maps are not shared with the registry.
        registry = new TypeRegistry(new HashMap(hashMap), new HashMap(hashMap2), fallback);
    }
}
