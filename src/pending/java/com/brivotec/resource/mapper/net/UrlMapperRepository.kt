/*
 * Fetches a UrlDictionary by numeric id through the repository's API and hands it to a listener.
 * fetchUrlMap enqueues the call with a ResultCallback that pairs the listener with
 * UrlDictionaryParser, and that parser converts the JSON response into a UrlDictionary with Gson.
 */
package com.brivotec.resource.mapper.net

import com.brivotec.resource.mapper.UrlMapperSdk
import com.brivotec.resource.mapper.domain.UrlDictionary
import d6.UrlMapperApi
import f6.BaseRepository
import g6.ResultCallback
import h3.Gson
import j3.JsonResultParser
import k6.ResultListener
import org.json.JSONObject

class UrlMapperRepository :
    BaseRepository<UrlMapperApi>(run {
        // the SDK factory is queried first, then the fixed base URL is handed over
        UrlMapperSdk.factory.create()
        "http://urlmap.example/"
    }) {

    fun fetchUrlMap(id: Int, listener: ResultListener<UrlDictionary>) {
        api().getUrlMap(id).run {
            enqueue(ResultCallback(listener, UrlDictionaryParser()))
        }
    }

    class UrlDictionaryParser : JsonResultParser() {
        override fun parse(json: JSONObject?): Any? {
            return Gson().fromJson(json.toString()) as UrlDictionary
        }
    }
}
