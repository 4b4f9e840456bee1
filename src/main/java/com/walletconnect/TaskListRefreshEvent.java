package com.walletconnect;

/**
 * Posted when a task changed; the task list reloads.
 */
public final class TaskListRefreshEvent {
}
