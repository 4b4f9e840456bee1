package com.walletconnect;

import com.pridadex.ui.main.force.send.domains.GiftPower;
import com.pridadex.ui.main.force.send.domains.GiftPowerInfo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The gift boxes of a response: data.list, and data.is_used (whether the user used a gift code).
 */
public final class DefaultErrorHandler extends JsonConverter<GiftPowerInfo> {
    public final JsonListParser<GiftPower> listParser = new JsonListParser<>(GiftPower.class);

    public DefaultErrorHandler() {
        super(0);
    }

    @Override
    public GiftPowerInfo parse(JSONObject data) {
        return new GiftPowerInfo(new ArrayList<>(listParser.parse(data)), data.optBoolean("is_used"));
    }
}
