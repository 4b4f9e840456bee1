/*
 * Pairs a runtime platform with a platform options builder; the nested Builder holds default
 * settings as static constants built once when the class loads.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class RuntimePlatformConfig {

    public final RuntimePlatform runtimePlatform;

    public final PlatformOptions.Builder platformBuilder;

    public RuntimePlatformConfig(RuntimePlatform runtimePlatform, PlatformOptions.Builder platformBuilder) {
        // Only runtimePlatform is passed to Intrinsics.f; platformBuilder is stored as given.
        Intrinsics.f(runtimePlatform, "runtimePlatform");
        this.runtimePlatform = runtimePlatform;
        this.platformBuilder = platformBuilder;
    }

    public static final class Builder {

        @Deprecated
        public static final DefaultDispatcherSetting DEFAULT_DISPATCHER = new DefaultDispatcherSetting();

        @Deprecated
        public static final Scheduler DEFAULT_SCHEDULER;

        @Deprecated
        public static final DefaultShutdownHandler DEFAULT_EVENTS = new DefaultShutdownHandler();

        /**
         * Starts null; only the shutdown handler and the dispatcher setting get non-null defaults.
         */
        public DispatchOptions.Dispatcher dispatcher = null;

        public ShutdownHandler shutdownState = Builder.DEFAULT_EVENTS;

        public DispatcherSetting dispatcherSetting = Builder.DEFAULT_DISPATCHER;

        public final ArrayList listeners = new ArrayList();

        public final ArrayList interceptors = new ArrayList();

        public final RuntimePlatform platform = RuntimePlatform.DEFAULT;

        static {
            // DEFAULT_SCHEDULER is assigned here, from SchedulerHolder.COMPUTATION, before any
            // Builder instance exists.
            Scheduler computation = SchedulerHolder.COMPUTATION;
            Intrinsics.e(computation, "computation()");
            DEFAULT_SCHEDULER = computation;
        }

    }

}
