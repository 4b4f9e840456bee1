/*
 * Builds a fresh PagingSource of NftInfo rows from the local database each time the pager asks,
 * always scoped to the current network's chain name and chain id. Wallet settings choose one of
 * three DAO queries: one restricted to a display list of NFT contract addresses, one driven by a
 * priority list of addresses, or one over every NFT on the chain.
 */
package com.walletconnect;

import androidx.paging.PagingSource;

import com.zendetor.api.infrastructure.db.dao.NftInfoDao;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.data.config.ParticleWalletSetting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NftPagingSourceFactory extends Lambda<PagingSource<Integer, NftInfo>> implements Function0<PagingSource<Integer, NftInfo>> {
    /**
     * Shared stateless instance handed to Pager as its source factory, so each invoke reads the
     * current settings and network afresh instead of caching them.
     */
    public static final NftPagingSourceFactory INSTANCE = new NftPagingSourceFactory();

    public NftPagingSourceFactory() {
        // Arity zero matches Function0, since the factory takes no arguments.
        super(0);
    }

    @Override
    public final PagingSource<Integer, NftInfo> invoke() {
        ParticleWalletSetting setting = ParticleWalletSetting.INSTANCE;
        // The display check runs first, so when both the display and priority flags are set the
        // display list wins and the priority list is never read.
        if (setting.isDisplayNFTContractAddress()) {
            NftInfoDao nftInfoDao = DBService.INSTANCE.getNftInfoDao();
            ParticleNetwork network = ParticleNetwork.INSTANCE;
            return nftInfoDao.getPagingSourceByDisplayNFTContractAddress(network.getChainName(), network.getChainId(),
                    setting.getDisplayNFTContractAddresses());
        } else if (setting.isPriorityNFTContractAddress()) {
            NftInfoDao nftInfoDao = DBService.INSTANCE.getNftInfoDao();
            ParticleNetwork network = ParticleNetwork.INSTANCE;
            return nftInfoDao.getPagingSourcePriorityNFTContractList(network.getChainName(), network.getChainId(),
                    setting.getPriorityNFTContractAddresses());
        } else {
            NftInfoDao nftInfoDao = DBService.INSTANCE.getNftInfoDao();
            ParticleNetwork network = ParticleNetwork.INSTANCE;
            return nftInfoDao.getPagingSource(network.getChainName(), network.getChainId());
        }
    }
}
