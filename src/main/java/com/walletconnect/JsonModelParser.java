/*
 * Turns a JSONObject into a modelClass instance by converting it back to text and passing it to
 * CommonUtils.fromJson. Any throwable is printed, and the method then returns null.
 */
package com.walletconnect;

import org.json.JSONObject;

public final class JsonModelParser<D> extends com.walletconnect.JsonConverter<D> {
    public final Class<D> modelClass;

    public JsonModelParser(Class cls) {
        super(0);
        this.modelClass = cls;
    }

    @Override
    public final D parse(JSONObject object) {
        Object object2 = null;
        Class<D> cls = this.modelClass;
        try {
            object2 = com.walletconnect.CommonUtils.fromJson(object.toString(), cls);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return (D) object2;
    }

}
