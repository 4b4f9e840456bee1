package com.zendetor.gui.data.event

import androidx.annotation.Keep

/** Posted on the event bus when the AA (Biconomy) mode was switched on or off. */
@Keep
class AAModeChangeEvent
