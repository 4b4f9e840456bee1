package com.walletconnect;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "list" array of a response's data as items of one class; entries Gson can not map are
 * skipped.
 */
public class JsonListParser<T> extends JsonConverter<List<T>> {
    public final Gson gson = new Gson();
    public final Class<T> itemClass;

    public JsonListParser(Class<T> itemClass) {
        super(0);
        this.itemClass = itemClass;
    }

    @Override
    public List<T> parse(JSONObject data) {
        return parseList(data.optJSONArray("list"));
    }

    public final List<T> parseList(JSONArray array) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                try {
                    list.add(gson.fromJson(item.toString(), itemClass));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return list;
    }
}
