package com.walletconnect;

/**
 * The check-in repository (CheckInApi).
 */
public final class CheckInRepository extends ApiService<CheckInApi> {
}
