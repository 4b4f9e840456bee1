/*
 * Mutable routing state shared by the interceptors and push: the target path, the extras bundle
 * and the intent flags.
 */
package com.zendetor.gui.router

import android.os.Bundle
import androidx.annotation.Keep

@Keep
data class RouterMeta(
    val path: RouterPath,
    var bundle: Bundle = Bundle(),
    var flags: Int = 0,
)
