/*
 * Task that schedules each transport context from the configuration store of the
 * RequestDependencies held in target, passing 1 to the clock for each, and then returns null.
 */
package com.walletconnect;

public final class ScheduleTask implements SyncGuard.TaskDecorator {
    public final Object target;

    public ScheduleTask(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object execute() {
        // target must be a RequestDependencies, or this cast throws ClassCastException.
        RequestDependencies requestDependencies = (RequestDependencies) this.target;
        for (TransportContext transportContext : requestDependencies.configStore.getAll()) {
            requestDependencies.clock.schedule(transportContext, 1);
        }
        return null;
    }
}
