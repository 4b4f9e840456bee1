/*
 * Part of the stand-in backend (see StandInServer): the banners of the splash screen and the home
 * page, per channel ("splash_screen", "home_page", "share_icon"). The server holds the banners
 * added with addBanner and answers with those whose end_at (seconds) has not passed.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BannerRoutes implements StandInServer.Routes {

    private final Map<String, List<JSONObject>> banners = new LinkedHashMap<>();
    private int nextId = 1;

    /**
     * Adds a banner (BannerData's form: title, banner {img, width, height}, link, link_type,
     * show_time, end_at) to a channel; the server gives it an id.
     */
    public synchronized JSONObject addBanner(String channel, JSONObject banner) throws Exception {
        banner.put("id", String.valueOf(nextId++));
        banners.computeIfAbsent(channel, key -> new ArrayList<>()).add(banner);
        return banner;
    }

    private synchronized JSONArray live(String channel) {
        long now = System.currentTimeMillis() / 1000;
        JSONArray list = new JSONArray();
        for (JSONObject banner : banners.getOrDefault(channel, new ArrayList<>())) {
            if (banner.optLong("end_at") >= now) {
                list.put(banner);
            }
        }
        return list;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/v1/mint/banner/{channel}/", call ->
                Reply.ok(new JSONObject().put("list", live(call.path("channel")))));
        server.route("GET", "/v1/mint/banner/", call -> {
            JSONObject data = new JSONObject();
            String channels = call.query("channels");
            for (String channel : (channels != null ? channels : "").split(",")) {
                if (!channel.isEmpty()) {
                    data.put(channel, live(channel));
                }
            }
            return Reply.ok(data);
        });
    }
}
