package com.walletconnect

import androidx.annotation.Keep

/** Posted on the event bus once an NFT transfer was sent; the NFT detail screens close. */
@Keep
class NftSentEvent
