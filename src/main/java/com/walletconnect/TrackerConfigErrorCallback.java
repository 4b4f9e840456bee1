package com.walletconnect;

import com.pridadex.ui.main.airdrop.domain.AirdropConfig;

import org.json.JSONObject;

/**
 * The app config of a /v1/mint/config/ response (its data object); null when Gson can not map it.
 */
public final class TrackerConfigErrorCallback extends JsonConverter<AirdropConfig> {

    public TrackerConfigErrorCallback() {
        super(0);
    }

    @Override
    public AirdropConfig parse(JSONObject data) {
        try {
            return CommonUtils.fromJson(data.toString(), AirdropConfig.class);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
