package com.zendetor.gui.data.event

import androidx.annotation.Keep

/** Posted on the event bus when the NFT list must reload (hidden or shown collections changed). */
@Keep
class NFTRefreshEvent
