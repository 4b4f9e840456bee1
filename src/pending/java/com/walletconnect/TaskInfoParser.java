package com.walletconnect;

import com.pridadex.ui.main.force.task.domains.TaskInfo;

import org.json.JSONObject;

public final class TaskInfoParser extends JsonParser2<TaskInfo> {
    public static final TaskInfoParser instance = new TaskInfoParser();

    private TaskInfoParser() {

    }

    @Override
    public TaskInfo parse(JSONObject json) {
        // Null input gives TaskInfo(0) instead of null, so callers never receive null for a
        // missing object.
        if (json != null) {
            Object parsed = JsonUtils.gson().fromJson(json.toString(), TaskInfo.class);
            return (TaskInfo)parsed;
        } else {
            return new TaskInfo(0);
        }
    }
}
