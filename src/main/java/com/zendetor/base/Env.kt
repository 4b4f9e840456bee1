/*
 * Build environment whose toString gives the lowercase name, e.g. STAGING prints "staging".
 */
package com.zendetor.base

import androidx.annotation.Keep

@Keep
enum class Env {
    DEV, STAGING, PRODUCTION;

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
