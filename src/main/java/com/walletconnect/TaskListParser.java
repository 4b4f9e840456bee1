/*
 * Turns a JSON object's "list" array into TaskInfo objects with Gson. Any element that is not an
 * object or fails to deserialize is dropped rather than failing the whole list.
 */
package com.walletconnect;

import com.google.gson.Gson;
import com.pridadex.ui.main.force.task.domains.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskListParser extends JsonConverter<List<TaskInfo>> {
    /**
     * A single Gson instance is reused for every element and every call.
     */
    public final Gson gson = new Gson();

    @Override
    public final List<TaskInfo> parse(JSONObject jSONObject) {
        ArrayList arrayList = new ArrayList();
        // A null input or a missing "list" array yields an empty list, never null.
        if (jSONObject != null) {
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("list");
            if (jSONArrayOptJSONArray != null) {
                int length = jSONArrayOptJSONArray.length();
                for (int i = 0; i < length; i++) {
                    // optJSONObject gives null for entries that are not objects, such as numbers
                    // or strings, and those entries are skipped.
                    JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                    TaskInfo taskItem = null;
                    if (jSONObjectOptJSONObject != null) {
                        // Each element is serialized back to a string and parsed by Gson. A parse
                        // error is printed and that element is left out, so a three-entry array
                        // with one bad entry returns two tasks.
                        try {
                            taskItem = this.gson.fromJson(jSONObjectOptJSONObject.toString(), TaskInfo.class);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    if (taskItem != null) {
                        arrayList.add(taskItem);
                    }
                }
            }
        }
        return arrayList;
    }
}
