/*
 * Turns a JSON response into a list of DanmaInfo objects. Each element of the "list" array is
 * mapped with the Gson instance from UiUtils. A null object or a missing array gives an empty,
 * immutable list. Every parsed item then has its display text set to its raw text.
 */
package com.walletconnect;

import com.pridadex.danma.domains.DanmaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DanmaListParser extends JsonConverter<List<? extends DanmaInfo>>
{
    public DanmaListParser() {
        super(0);
    }

    @Override
    public final List<? extends DanmaInfo> parse(final JSONObject jsonObject) {
        final Object o = Collections.emptyList();
        JSONArray optJSONArray;
        if (jsonObject != null) {
            optJSONArray = jsonObject.optJSONArray("list");
        }
        else {
            optJSONArray = null;
        }
        Object list = o;
        // Each array element has to be a JSON object, because optJSONObject yields null for
        // anything else and toString is then called on the result.
        if (optJSONArray != null) {
            list = new ArrayList();
            final int length = optJSONArray.length();
            int i = 0;
            while (i < length) {
                final Object fromJson = UiUtils.INSTANCE.createDefaultOptions().fromJson(optJSONArray.optJSONObject(i).toString(), DanmaInfo.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "gson().fromJson(\n       \u2026ss.java\n                )");
                ((List)list).add(fromJson);
                ++i;
            }
        }
        // This runs over the empty list too, and then does nothing. Copying text into displayText
        // means a renderer can read displayText even when the JSON omitted it.
        final Iterator iterator = ((List)list).iterator();
        while (iterator.hasNext()) {
            final DanmaInfo danmaInfo = (DanmaInfo)iterator.next();
            danmaInfo.setDisplayText(danmaInfo.getText());
        }
        return (List<? extends DanmaInfo>) list;
    }
}
