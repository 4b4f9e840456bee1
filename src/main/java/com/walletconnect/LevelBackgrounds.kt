package com.walletconnect

import android.widget.TextView
import java.util.Locale

/**
 * A user level's badge: its text and the background of its band of ten levels.
 */
object LevelBackgrounds {
    @JvmStatic
    fun TextView?.setLevelBackground(level: Int) {
        this?.text = formatInt(level)

        if (level in 1..10) {
            this?.setBackgroundResource(DrawableIds.level_user_level1)
        } else if (level in 11..20) {
            this?.setBackgroundResource(DrawableIds.level_user_level2)
        } else if (level in 21..30) {
            this?.setBackgroundResource(DrawableIds.level_user_level3)
        } else if (level in 31..40) {
            this?.setBackgroundResource(DrawableIds.level_user_level4)
        } else if (level in 41..50) {
            this?.setBackgroundResource(DrawableIds.level_user_level5)
        } else if (level in 51..60) {
            this?.setBackgroundResource(DrawableIds.level_user_level6)
        } else if (level in 61..70) {
            this?.setBackgroundResource(DrawableIds.level_user_level7)
        } else if (level in 71..80) {
            this?.setBackgroundResource(DrawableIds.level_user_level8)
        } else if (level in 81..90) {
            this?.setBackgroundResource(DrawableIds.level_user_level9)
        } else if (level in 91..100) {
            this?.setBackgroundResource(DrawableIds.level_user_level10)
        } else {
            this?.setBackgroundResource(DrawableIds.level_user_level1)
        }
    }

    @JvmStatic
    fun formatInt(level: Int): String = String.format(Locale.US, "", level)
}
