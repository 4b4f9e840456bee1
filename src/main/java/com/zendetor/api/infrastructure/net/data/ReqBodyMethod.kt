/*
 * Lists the JSON-RPC method names a request can carry, each entry keeping the exact wire string in
 * value for use as ReqBody.method. Callers should send value rather than the constant's name,
 * since the two differ for the swap entries.
 */
package com.zendetor.api.infrastructure.net.data

import androidx.annotation.Keep

@Keep
enum class ReqBodyMethod(var value: String) {
    /**
     * For these six entries the constant name and the wire string are identical, so name and value
     * give the same text.
     */
    enhancedGetTokensAndNFTs("enhancedGetTokensAndNFTs"),
    enhancedGetPrice("enhancedGetPrice"),
    enhancedGetTransactionsByAddress("enhancedGetTransactionsByAddress"),
    enhancedGetTokenTransactionsByAddress("enhancedGetTokenTransactionsByAddress"),
    enhancedSerializeTransaction("enhancedSerializeTransaction"),
    enhancedGetTokensByTokenAddresses("enhancedGetTokensByTokenAddresses"),
    /**
     * Here the wire string is "SWAP_getQuote", not the constant name swapGetQuote, so sending name
     * would send a different method string; the same holds for swapGetTransactions.
     */
    swapGetQuote("SWAP_getQuote"),
    swapGetTransactions("SWAP_getTransactions"),

    /**
     * From here to the end, each entry's string matches a standard Solana JSON-RPC method name
     * exactly.
     */
    getAccountInfo("getAccountInfo"),
    getBalance("getBalance"),
    getBlock("getBlock"),
    getBlockHeight("getBlockHeight"),
    getBlockProduction("getBlockProduction"),
    getBlockCommitment("getBlockCommitment"),
    getBlocks("getBlocks"),
    getBlocksWithLimit("getBlocksWithLimit"),
    getBlockTime("getBlockTime"),
    getClusterNodes("getClusterNodes"),
    getEpochInfo("getEpochInfo"),
    getEpochSchedule("getEpochSchedule"),
    getFeeForMessage("getFeeForMessage"),
    getFirstAvailableBlock("getFirstAvailableBlock"),
    getGenesisHash("getGenesisHash"),
    getHealth("getHealth"),
    getHighestSnapshotSlot("getHighestSnapshotSlot"),
    getIdentity("getIdentity"),
    getInflationGovernor("getInflationGovernor"),
    getInflationRate("getInflationRate"),
    getInflationReward("getInflationReward"),
    getLargestAccounts("getLargestAccounts"),
    getLatestBlockhash("getLatestBlockhash"),
    getLeaderSchedule("getLeaderSchedule"),
    getMaxRetransmitSlot("getMaxRetransmitSlot"),
    getMaxShredInsertSlot("getMaxShredInsertSlot"),
    getMinimumBalanceForRentExemption("getMinimumBalanceForRentExemption"),
    getMultipleAccounts("getMultipleAccounts"),
    getProgramAccounts("getProgramAccounts"),
    getRecentPerformanceSamples("getRecentPerformanceSamples"),
    getSignaturesForAddress("getSignaturesForAddress"),
    getSignatureStatuses("getSignatureStatuses"),
    getSlot("getSlot"),
    getSlotLeader("getSlotLeader"),
    getSlotLeaders("getSlotLeaders"),
    getStakeActivation("getStakeActivation"),
    getStakeMinimumDelegation("getStakeMinimumDelegation"),
    getSupply("getSupply"),
    getTokenAccountBalance("getTokenAccountBalance"),
    getTokenAccountsByDelegate("getTokenAccountsByDelegate"),
    getTokenAccountsByOwner("getTokenAccountsByOwner"),
    getTokenLargestAccounts("getTokenLargestAccounts"),
    getTokenSupply("getTokenSupply"),
    getTransaction("getTransaction"),
    getTransactionCount("getTransactionCount"),
    getVersion("getVersion"),
    getVoteAccounts("getVoteAccounts"),
    isBlockhashValid("isBlockhashValid"),
    minimumLedgerSlot("minimumLedgerSlot"),
    requestAirdrop("requestAirdrop"),
    sendTransaction("sendTransaction"),
    simulateTransaction("simulateTransaction")
}
