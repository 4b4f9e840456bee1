package com.walletconnect;

import com.pridadex.ui.main.airdrop.domain.AirdropConfig;

/**
 * The app config from /v1/mint/config/, once it has been fetched; null before.
 */
public final class AirdropConfigStore {
    public static AirdropConfig config;

    private AirdropConfigStore() {
    }
}
