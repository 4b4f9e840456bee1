/*
 * Acts as a zero-argument function that builds a new PagingSource of TransInfo rows from the
 * transaction DAO each time it is invoked. The mint and status given to the constructor pick the
 * query: mint chooses between the native-currency query family and the ByMint family, and status
 * chooses in, out, failed or all. Every call reads the wallet address, chain name and chain id
 * again from ParticleWallet and ParticleNetwork, so each new source queries the network that is
 * current at that moment.
 */
package com.walletconnect;

import androidx.paging.PagingSource;
import com.zendetor.api.infrastructure.db.table.TransInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import com.zendetor.api.infrastructure.db.table.TransStatus;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.utils.Constants;

public final class TransPagingFactory extends Lambda<PagingSource<Integer, TransInfo>> implements Function0<PagingSource<Integer, TransInfo>> {
    public final TransStatus status;
    public final String mint;

    public TransPagingFactory(String mint, TransStatus status) {
        // Arity 0 matches the Function0 interface that this lambda implements.
        super(0);
        this.mint = mint;
        this.status = status;
    }

    @Override
    public final PagingSource<Integer, TransInfo> invoke() {
        // areEqual is null-safe: a null mint counts as native only when getNATIVE also returns
        // null.
        boolean isNative = Intrinsics.areEqual(this.mint, Constants.INSTANCE.getNATIVE());
        TransStatus transStatus = this.status;
        // In both families, IN and OUT pass the wallet address a second time after the chain id,
        // while FAILED and any other status, including null, use the shorter argument lists. The
        // non-native queries also add the mint as the last argument; for example, mint "X" with
        // OUT calls getOutTransByMint(addr, chain, id, addr, "X").
        return isNative ? transStatus == TransStatus.IN ? DBService.INSTANCE.getTransDao().getInTrans(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE)) : transStatus == TransStatus.OUT ? DBService.INSTANCE.getTransDao().getOutTrans(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE)) : transStatus == TransStatus.FAILED ? DBService.INSTANCE.getTransDao().getFailTrans(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId()) : DBService.INSTANCE.getTransDao().getAllTrans(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId()) : transStatus == TransStatus.IN ? DBService.INSTANCE.getTransDao().getInTransByMint(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), this.mint) : transStatus == TransStatus.OUT ? DBService.INSTANCE.getTransDao().getOutTransByMint(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), this.mint) : transStatus == TransStatus.FAILED ? DBService.INSTANCE.getTransDao().getFailTransByMint(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), this.mint) : DBService.INSTANCE.getTransDao().getAllTransByMint(ParticleWallet.INSTANCE.getWalletAddress(ParticleNetwork.INSTANCE), ParticleNetwork.INSTANCE.getChainName(), ParticleNetwork.INSTANCE.getChainId(), this.mint);
    }
}
