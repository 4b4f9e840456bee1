/*
 * JSON object that starts with a single "userId" key set to the given string.
 */
package com.walletconnect;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdJsonObject extends JSONObject {
   public UserIdJsonObject(String userId) throws JSONException {
       put("userId", userId);
    }
}
