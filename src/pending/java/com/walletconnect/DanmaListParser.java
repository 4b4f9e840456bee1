package com.walletconnect;

import com.pridadex.danma.domains.DanmaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DanmaListParser extends JsonParser2<List<? extends DanmaInfo>>
{
    @Override
    public final Object parse(final JSONObject jsonObject) {
        final Object o = EmptyList.a;
        JSONArray optJSONArray;
        if (jsonObject != null) {
            optJSONArray = jsonObject.optJSONArray("list");
        }
        else {
            optJSONArray = null;
        }
        Object list = o;
        if (optJSONArray != null) {
            list = new ArrayList();
            final int length = optJSONArray.length();
            int i = 0;
            while (i < length) {
                // Each entry is turned back into a JSON string and mapped to DanmaInfo by Gson.
                final Object fromJson = UiUtils.gson().fromJson(optJSONArray.optJSONObject(i).toString(), DanmaInfo.class);
                Intrinsics.e(fromJson, "gson().fromJson(\n       \u2026ss.java\n                )");
                ((List)list).add(fromJson);
                ++i;
            }
        }
        final Iterator iterator = ((List)list).iterator();
        while (iterator.hasNext()) {
            final DanmaInfo danmaInfo = (DanmaInfo)iterator.next();
            // Every parsed item starts with its display text equal to its raw text.
            danmaInfo.setDisplayText(danmaInfo.getText());
        }
        return list;
    }
}
