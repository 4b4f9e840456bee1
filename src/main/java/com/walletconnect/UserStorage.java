package com.walletconnect;

import org.json.JSONObject;

/**
 * Turns a stored user JSON back into a user.
 */
public interface UserStorage<U> {

    U parse(JSONObject json);
}
