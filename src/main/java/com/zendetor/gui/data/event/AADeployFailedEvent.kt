/*
 * Event payload that carries the ConnectError reported when an AA deploy fails.
 */
package com.zendetor.gui.data.event

import androidx.annotation.Keep
import com.alvalix.common.model.ConnectError

@Keep
data class AADeployFailedEvent(val error: ConnectError)
