package com.zendetor.gui.data.event

import androidx.annotation.Keep

/** Posted on the event bus when the token list must reload (a token was added, hidden or shown). */
@Keep
class TokenRefreshEvent
