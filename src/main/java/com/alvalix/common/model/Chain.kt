package com.alvalix.common.model

import com.zendetor.base.model.ChainType

/**
 * The chain the adapters work on: its numeric id and whether it is EVM or Solana.
 */
data class Chain(val id: Long, val type: ChainType)
