package com.walletconnect;

import com.pridadex.rank.domains.Rank;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RankParser extends JsonConverter<Rank> {
    public RankParser() {
        super(0);
    }

    @Override
    public final Rank parse(JSONObject json) {
        // Null JSON gives new Rank(), never null. Any other input is parsed by Gson from its
        // string form.
        Rank rank;
        if (json != null) {
            Object parsed = UiUtils.INSTANCE.createDefaultOptions().fromJson(json.toString(), Rank.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "gson().fromJson(it.toString(), Rank::class.java)");
            rank = (Rank) parsed;
        } else {
            rank = new Rank();
        }
        return rank;
    }
}
