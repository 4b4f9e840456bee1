/*
 * Builds the paging source that lists stored EVM transactions for the current wallet on the
 * current chain. It filters by status and, for any token other than the native one, by token
 * address. The constructor only keeps the token address and status. Each invoke call reads the
 * DAO, the network and the wallet address from their singletons afresh, so a network switch
 * between calls changes the query. As a zero-argument Kotlin function returning a PagingSource, it
 * can be passed wherever such a factory is expected.
 */
package com.walletconnect;

import androidx.paging.PagingSource;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zendetor.api.infrastructure.db.dao.EvmTransDao;
import com.zendetor.api.infrastructure.db.table.TransStatus;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.utils.Constants;

public final class TransPagingSourceProvider extends Lambda<PagingSource<Integer, TransInfoEvm>> implements Function0<PagingSource<Integer, TransInfoEvm>> {
    /**
     * Compared with Constants.INSTANCE.getNATIVE() on every invoke; any other value is passed to
     * the ByMint queries as the token filter.
     */
    public final String address;
    /**
     * Selects the query: OUT, IN and FAILED each have their own, and every other value falls to
     * the all-transactions query.
     */
    public final TransStatus status;

    public TransPagingSourceProvider(String tokenAddress, TransStatus transStatus) {
        // Arity 0 matches Function0.
        super(0);
        this.address = tokenAddress;
        this.status = transStatus;
    }

    @Override
    public final PagingSource<Integer, TransInfoEvm> invoke() {
        // The native token uses the plain queries; any other token filters by its mint address
        if (Intrinsics.areEqual(this.address, Constants.INSTANCE.getNATIVE())) {
            // A null status makes this switch throw NullPointerException, so the constructor's
            // caller must supply a status.
            switch (this.status) {
                case OUT:
                    EvmTransDao evmTransDao = DBService.INSTANCE.getEvmTransDao();
                    ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
                    // The OUT and IN queries take the wallet address a second time as their fourth
                    // argument; FAILED and the default take only the wallet, chain name and chain
                    // id.
                    return evmTransDao.getOutTrans(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork), particleNetwork.getChainName(), particleNetwork.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(particleNetwork));
                case IN:
                    EvmTransDao evmTransDao2 = DBService.INSTANCE.getEvmTransDao();
                    ParticleNetwork particleNetwork2 = ParticleNetwork.INSTANCE;
                    return evmTransDao2.getInTrans(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork2), particleNetwork2.getChainName(), particleNetwork2.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(particleNetwork2));
                case FAILED:
                    EvmTransDao evmTransDao3 = DBService.INSTANCE.getEvmTransDao();
                    ParticleNetwork particleNetwork3 = ParticleNetwork.INSTANCE;
                    return evmTransDao3.getFailTrans(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork3), particleNetwork3.getChainName(), particleNetwork3.getChainId());
                default:
                    EvmTransDao evmTransDao4 = DBService.INSTANCE.getEvmTransDao();
                    ParticleNetwork particleNetwork4 = ParticleNetwork.INSTANCE;
                    return evmTransDao4.getAllTrans(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork4), particleNetwork4.getChainName(), particleNetwork4.getChainId());
            }
        }
        // Same four cases as above, each calling the ByMint variant with this.address appended as
        // the last argument.
        switch (this.status) {
            case OUT:
                EvmTransDao evmTransDao5 = DBService.INSTANCE.getEvmTransDao();
                ParticleNetwork particleNetwork5 = ParticleNetwork.INSTANCE;
                return evmTransDao5.getOutTransByMint(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork5), particleNetwork5.getChainName(), particleNetwork5.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(particleNetwork5), this.address);
            case IN:
                EvmTransDao evmTransDao6 = DBService.INSTANCE.getEvmTransDao();
                ParticleNetwork particleNetwork6 = ParticleNetwork.INSTANCE;
                return evmTransDao6.getInTransByMint(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork6), particleNetwork6.getChainName(), particleNetwork6.getChainId(), ParticleWallet.INSTANCE.getWalletAddress(particleNetwork6), this.address);
            case FAILED:
                EvmTransDao evmTransDao7 = DBService.INSTANCE.getEvmTransDao();
                ParticleNetwork particleNetwork7 = ParticleNetwork.INSTANCE;
                return evmTransDao7.getFailTransByMint(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork7), particleNetwork7.getChainName(), particleNetwork7.getChainId(), this.address);
            default:
                EvmTransDao evmTransDao8 = DBService.INSTANCE.getEvmTransDao();
                ParticleNetwork particleNetwork8 = ParticleNetwork.INSTANCE;
                return evmTransDao8.getAllTransByMint(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork8), particleNetwork8.getChainName(), particleNetwork8.getChainId(), this.address);
        }
    }
}
