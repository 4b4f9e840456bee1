package com.zendetor.base

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate

/**
 * The wallet's appearance setting; value is the theme name web pages take, mode the night mode
 * AppCompat applies.
 */
@Keep
enum class ThemeEnum(val value: String, val mode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES),
}
