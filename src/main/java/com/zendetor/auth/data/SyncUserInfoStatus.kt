/*
 * Three sync statuses: success, user not logged in, master password changed.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
enum class SyncUserInfoStatus {
    SUCCESS,
    USER_NOT_LOGIN,
    MASTER_PASSWORD_CHANGED;
}
