/*
 * Shared stateless parser that turns a JSONObject into a TaskInfo through Gson; a null object
 * yields a new TaskInfo(0) instead of null.
 */
package com.walletconnect;

import com.blankj.utilcode.util.GsonUtils;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import org.json.JSONObject;

public final class TaskInfoParser extends JsonConverter<TaskInfo> {
    public static final TaskInfoParser instance = new TaskInfoParser();

    private TaskInfoParser() {

    }

    @Override
    public TaskInfo parse(JSONObject json) {
        if (json != null) {
            return GsonUtils.getGson().fromJson(json.toString(), TaskInfo.class);
        } else {
            return new TaskInfo(0);
        }
    }
}
