/*
 * Factory contract for BuiltIns. Its Companion exposes one lazily loaded implementation, found by
 * ServiceLoaderFactory on first access; PUBLICATION mode lets racing threads each run the loader,
 * but all of them then use the first stored result.
 */
package com.walletconnect;

// 定义了一个名为 BuiltInsProvider 的接口
public interface BuiltInsProvider {
    // 定义了一些常量
    Companion INSTANCE = Companion.INSTANCE;

    BuiltIns createBuiltIns(StorageManager storageManager, ModuleDescriptor moduleDescriptor, Iterable<? extends ClassFactory> iterable, ClassFilter classFilter, AdditionalClassPartsProvider additionalClassPartsProvider, boolean flag);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        // 通过 ServiceLoader 延迟加载的实现
        public static final Lazy<BuiltInsProvider> instance = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderFactory.INSTANCE);
    }
}
