package com.walletconnect;

/**
 * Posted when the signed-in user's profile changed; the profile page takes it.
 */
public final class ProfileChangeEvent {
}
