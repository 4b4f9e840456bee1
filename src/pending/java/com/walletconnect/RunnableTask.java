/*
 * Joins TaskHandle and Runnable into one type and adds no members.
 */
package com.walletconnect;

public interface RunnableTask extends TaskHandle, Runnable {
}
