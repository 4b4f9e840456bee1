package com.walletconnect;

import com.google.gson.Gson;
import com.pridadex.ui.main.event.domains.AviveEventData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the events list (/v1/mint/activity/list/).
 */
public final class EventRepository extends ApiService<MintApi2> {
    public static final int PAGE_SIZE = 10;

    public final void loadEvents(int page, ResponseCallback<List<AviveEventData>> callback) {
        getService().listActivities(page, PAGE_SIZE).enqueue(new CallbackAdapter<>(callback, new ListParser()));
    }

    /**
     * data.list as events; entries Gson can not map are skipped.
     */
    public static final class ListParser extends JsonConverter<List<AviveEventData>> {
        public final Gson gson = new Gson();

        public ListParser() {
            super(0);
        }

        @Override
        public List<AviveEventData> parse(JSONObject data) {
            List<AviveEventData> list = new ArrayList<>();
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    try {
                        list.add(gson.fromJson(item.toString(), AviveEventData.class));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
            return list;
        }
    }
}
