/*
 * Builds a fresh paging source of token rows from the token DAO each time it is invoked, for the
 * wallet address, chain name and chain id of the current network. Wallet settings pick one of
 * three queries: the display-token list when the display setting is on, otherwise the
 * priority-token list when that setting is on, otherwise all tokens. Both list-based queries
 * receive the configured addresses plus the native-token entry. The model's query argument is
 * passed to whichever query runs.
 */
package com.walletconnect;

import androidx.paging.PagingSource;

import com.zendetor.api.infrastructure.db.dao.TokenInfoDao;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.data.config.ParticleWalletSetting;
import com.zendetor.gui.utils.Constants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Implements a zero-argument Kotlin function, so it can be handed to code that expects a
 * paging-source factory.
 */
public final class TokenPagingSourceFactory extends Lambda<PagingSource<Integer, TokenInfoJoinSplTokenRates>> implements Function0<PagingSource<Integer, TokenInfoJoinSplTokenRates>> {
    /**
     * Turned into the DAO query argument by TokenQueryParams.queryArgumentOf on every invoke.
     */
    public final TokenQueryParams model;

    public TokenPagingSourceFactory(TokenQueryParams model) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.model = model;
    }

    @Override
    public final PagingSource<Integer, TokenInfoJoinSplTokenRates> invoke() {
        PagingSource<Integer, TokenInfoJoinSplTokenRates> allSelectedListByDisplayTokenList;
        // The display setting is checked first, so when both settings are on the priority list is
        // never queried.
        if (ParticleWalletSetting.INSTANCE.isDisplayTokenAddress()) {
            TokenInfoDao tokenInfoDao = DBService.INSTANCE.getTokenInfoDao();
            ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
            String walletAddress = ParticleWallet.INSTANCE.getWalletAddress(particleNetwork);
            String chainName = particleNetwork.getChainName();
            long chainId = particleNetwork.getChainId();
            // Copies the configured addresses into a new list so adding the native entry does not
            // change the list held by the settings.
            ArrayList<String> displayAddresses = new ArrayList<>(ParticleWalletSetting.INSTANCE.getDisplayTokenAddresses());
            // The native token is always included; with an empty display list the query still gets
            // one address.
            displayAddresses.add(Constants.INSTANCE.getNATIVE());
            Unit unit = Unit.INSTANCE;
            allSelectedListByDisplayTokenList = tokenInfoDao.getAllSelectedListByDisplayTokenList(walletAddress, chainName, chainId, displayAddresses, TokenQueryParams.queryArgumentOf(this.model));
        } else {
            // Reached only when display filtering is off.
            if (ParticleWalletSetting.INSTANCE.isPriorityTokenAddress()) {
                TokenInfoDao tokenInfoDao2 = DBService.INSTANCE.getTokenInfoDao();
                ParticleNetwork particleNetwork2 = ParticleNetwork.INSTANCE;
                String walletAddress2 = ParticleWallet.INSTANCE.getWalletAddress(particleNetwork2);
                String chainName2 = particleNetwork2.getChainName();
                long chainId2 = particleNetwork2.getChainId();
                ArrayList<String> priorityAddresses = new ArrayList<>(ParticleWalletSetting.INSTANCE.getPriorityTokenAddresses());
                priorityAddresses.add(Constants.INSTANCE.getNATIVE());
                Unit unit2 = Unit.INSTANCE;
                allSelectedListByDisplayTokenList = tokenInfoDao2.getAllSelectedListByPriorityTokenList(walletAddress2, chainName2, chainId2, priorityAddresses, TokenQueryParams.queryArgumentOf(this.model));
            } else {
                // Fallback with no address list: every token for the wallet and chain.
                TokenInfoDao tokenInfoDao3 = DBService.INSTANCE.getTokenInfoDao();
                ParticleNetwork particleNetwork3 = ParticleNetwork.INSTANCE;
                allSelectedListByDisplayTokenList = tokenInfoDao3.getAllSelectedList(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork3), particleNetwork3.getChainName(), particleNetwork3.getChainId(), TokenQueryParams.queryArgumentOf(this.model));
            }
        }
        return allSelectedListByDisplayTokenList;
    }
}
