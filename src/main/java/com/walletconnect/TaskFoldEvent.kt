package com.walletconnect

/** Asks the airdrop task list to unfold. */
class TaskFoldEvent
