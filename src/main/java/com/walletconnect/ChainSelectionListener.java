/*
 * Callback interface that receives a ChainInfo together with a separate integer chain id.
 */
package com.walletconnect;

import network.particle.chains.ChainInfo;

public interface ChainSelectionListener {
    public void onChainSelected(ChainInfo chainInfo, int chainId);
}
