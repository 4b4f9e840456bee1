package com.zendetor.base.ibiconomy

/**
 * How an ERC-4337 transaction pays its gas: gasless, native token or an ERC-20 token.
 */
interface FeeMode
