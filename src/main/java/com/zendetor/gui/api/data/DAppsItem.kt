package com.zendetor.gui.api.data

import androidx.annotation.Keep

/**
 * One entry of the DApp list (PNApi.getDApps).
 */
@Keep
class DAppsItem
