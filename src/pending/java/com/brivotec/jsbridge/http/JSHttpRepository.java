/*
 * Wraps a JsHttpService from BaseHttpRepository in four asynchronous JSON calls: GET, DELETE, POST
 * and PUT. Each request is enqueued with a ResponseCallbackAdapter that parses the response
 * through JsonHelper.jsonObjectParser and reports to the caller's DataCallback. POST and PUT
 * bodies are built by createRequestBody from the given JSONObject.
 */
package com.brivotec.jsbridge.http;

import jsonutil.JsonHelper;

import httprepo.BaseHttpRepository;

import httpcallback.DataCallback;

import httpadapter.ResponseCallbackAdapter;

import jshttp.JsHttpService;

import org.json.JSONObject;

public class JSHttpRepository extends BaseHttpRepository<JsHttpService> {

    public JSHttpRepository() {
        // Fixed base address handed to the parent class. Each call then passes its own url to the
        // service.
        super("http://jsbridge.com");
    }

    /**
     * The request is enqueued, so this returns before any response arrives, and the result reaches
     * the callback later.
     */
    public void get(String url, DataCallback<JSONObject> callback) {
        JsHttpService service = getService();
        service.get(url).enqueue(new ResponseCallbackAdapter<>(callback, JsonHelper.jsonObjectParser));
    }

    public void delete(String url, DataCallback<JSONObject> callback) {
        JsHttpService service = getService();
        service.delete(url).enqueue(new ResponseCallbackAdapter<>(callback, JsonHelper.jsonObjectParser));
    }

    public void post(String url, JSONObject jsonObject, DataCallback<JSONObject> callback) {
        JsHttpService service = getService();
        service.post(url, createRequestBody(jsonObject)).enqueue(new ResponseCallbackAdapter<JSONObject>(callback, JsonHelper.jsonObjectParser));
    }


    public void put(String url, JSONObject jsonObject, DataCallback<JSONObject> callback) {
        JsHttpService service = getService();
        service.put(url, createRequestBody(jsonObject)).enqueue(new ResponseCallbackAdapter<>(callback, JsonHelper.jsonObjectParser));
    }

}
