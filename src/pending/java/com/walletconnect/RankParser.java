package com.walletconnect;

import com.pridadex.rank.domains.Rank;

import org.json.JSONObject;

public final class RankParser extends JsonParser<Rank> {
    @Override
    public final Object parse(JSONObject json) {
        // Null JSON gives new Rank(0), never null. Any other input is parsed by Gson from its
        // string form.
        Rank rank;
        if (json != null) {
            Object parsed = UiUtils.createDefaultOptions().fromJson(json.toString(), Rank.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "gson().fromJson(it.toString(), Rank::class.java)");
            rank = (Rank) parsed;
        } else {
            rank = new Rank(0);
        }
        return rank;
    }
}
