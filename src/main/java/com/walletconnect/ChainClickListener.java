package com.walletconnect;

import android.view.View;

import network.particle.chains.ChainInfo;

/** A tap on one chain row of ChainSelectAdapter: hands the row's chain and position to its listener. */
public final class ChainClickListener implements View.OnClickListener {
    private final ChainSelectAdapter adapter;
    private final ChainInfo chainInfo;
    private final int position;

    public ChainClickListener(ChainSelectAdapter adapter, ChainInfo chainInfo, int position) {
        this.adapter = adapter;
        this.chainInfo = chainInfo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ChainSelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.onChainSelected(chainInfo, position);
        }
    }
}
