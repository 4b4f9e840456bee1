/*
 * Two master password modes as an enum: SetPwd and RecoverPwd.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
enum class MasterPwdType {
    SetPwd,
    RecoverPwd
}
