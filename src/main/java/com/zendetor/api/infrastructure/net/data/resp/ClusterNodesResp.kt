package com.zendetor.api.infrastructure.net.data.resp

import androidx.annotation.Keep

/**
 * getClusterNodes: one node of the cluster.
 */
@Keep
data class ClusterNodesResp(
    val pubkey: String,
    val gossip: String?,
    val tpu: String?,
    val rpc: String?,
    val version: String?,
)