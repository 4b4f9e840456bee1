package com.walletconnect;

/**
 * Posted when a power stone exchange was started; the power stone list reloads.
 */
public final class ForcePowerInitiatedEvent {
}
