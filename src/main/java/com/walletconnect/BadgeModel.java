package com.walletconnect;

/**
 * The badge (medal) repository.
 */
public final class BadgeModel extends ApiService<MedalApi> {
}
