/*
 * Builds a JSON log event from an event name, the current user's id and a Bundle of parameters,
 * then posts it through LogApi. The root object holds log_type, user_id and a nested params
 * object. LogCallback only writes its first argument to the debug log, and only when
 * AppUtils.debug is set.
 */
package com.brivotec.setup.log

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.motion.utils.DefaultResultListener
import d0.JsonHelper
import f6.BaseRepository
import g6.ResultCallback
import h0.AppUtils
import org.json.JSONObject
import q7.UserSessionHolder
import r6.LogApi
import java.net.URLEncoder

class LogEventRepo : BaseRepository<LogApi>("https://events.example") {
    val eventQueue = DefaultResultListener()

    fun sendLogEvent(eventName: String?, bundle: Bundle?) {
        val root = JSONObject()
        JsonHelper.put(root, "log_type", eventName)
        // When no user is signed in, the id falls back to an empty string.
        JsonHelper.put(root, "user_id", UserSessionHolder.instance.currentUser()?.id ?: "")

        val param = JSONObject()
        val keys = bundle?.keySet()?.iterator()
        while (keys != null && keys.hasNext()) {
            val key = keys.next()
            var value: Any? = bundle?.get(key)
            // Only String values are URL-encoded as UTF-8; values of any other type go into params
            // unchanged.
            if (value is String) {
                value = URLEncoder.encode(value, "UTF-8")
            }
            JsonHelper.put(param, key, value)
        }
        JsonHelper.put(root, "params", param)
        api().sendLog(createRequestBody(root))
            .enqueue(LogCallback(eventQueue))
    }

    class LogCallback(queue: DefaultResultListener?) : ResultCallback<JSONObject>(queue, JsonHelper.PARSER) {
        override fun onResult(p0: JSONObject?, p1: JSONObject?) {
            if (AppUtils.debug) {
                Log.d("###", "埋点：$p0")
            }
        }
    }
}
