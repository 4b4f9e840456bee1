/*
 * Requests one page of team mates for a level and passes the parsed list to the callback through a
 * CallbackAdapter and JsonConverter.
 */
package com.walletconnect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridadex.ui.main.team.domain.TeamMate;

import org.json.JSONObject;

import java.util.List;

/**
 * The team repository: one page of the mates invited at a level (1 direct, 2 through a mate).
 */
public final class TeamRepository extends ApiService<TeamApi> {

    public final void fetchTeamList(int level, int page, ResponseCallback<List<TeamMate>> callback) {
        getService().getTeamList(level, page).enqueue(new CallbackAdapter<>(callback, new JsonConverter<List<TeamMate>>(0) {
            @Override
            public List<TeamMate> parse(JSONObject data) {
                // Only the list array is read; if it is missing, String.valueOf gives "null",
                // which Gson parses to a null list rather than an empty one.
                return new Gson().fromJson(String.valueOf(data.optJSONArray("list")),
                        new TypeToken<List<TeamMate>>() {
                        }.getType());
            }
        }));
    }
}
