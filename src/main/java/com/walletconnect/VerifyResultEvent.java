package com.walletconnect;

/**
 * The outcome of the web verification of a task link: on success, result is what the task detail
 * sends to verify the task.
 */
public class VerifyResultEvent {
    public final boolean success;
    public final String result;

    public VerifyResultEvent(boolean success, String result) {
        this.success = success;
        this.result = result;
    }
}
