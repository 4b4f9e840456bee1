/*
 * Fetches server-side configuration through ConfigApi: level rewards parsed into a list of
 * LevelReward, and the raw config as a JSONObject. Each method enqueues its request and pairs the
 * caller's callback with the matching parser in a ResponseCallback.
 */
package com.brivotec.user.network;

import api.ConfigApi;

import com.brivotec.user.domain.LevelReward;

import http.ResponseCallback;

import json.JsonHelper;

import java.util.List;

import org.json.JSONObject;

import repository.BaseRepository;

import request.RequestCallback;

import reward.LevelRewardParser;

public class GlobalConfigRepository extends BaseRepository<ConfigApi> {
    public GlobalConfigRepository(String baseUrl) {
        super(baseUrl);
    }

    public void fetchLevelRewards(final RequestCallback<List<LevelReward>> callback) {
        ConfigApi requestService = getService();

        requestService.getLevelRewards().enqueue(new ResponseCallback<>(callback, LevelRewardParser.instance));
    }

    public void fetchConfig(final RequestCallback<JSONObject> callback) {
        ConfigApi requestService = getService();

        requestService.getConfig().enqueue(new ResponseCallback<>(callback, JsonHelper.objectParser));
    }
}
