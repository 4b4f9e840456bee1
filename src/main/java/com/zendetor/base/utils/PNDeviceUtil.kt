package com.zendetor.base.utils

import android.content.res.Configuration
import com.zendetor.base.ParticleNetwork

object PNDeviceUtil {

    /**
     * True when the app's current configuration is in night mode.
     */
    fun isNightMode(): Boolean {
        val mode = ParticleNetwork.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }
}
