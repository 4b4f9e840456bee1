/*
 * Event payload that carries the transaction id reported when an AA deploy succeeds.
 */
package com.zendetor.gui.data.event

import androidx.annotation.Keep

@Keep
data class AADeploySuccessEvent(val transId: String)
