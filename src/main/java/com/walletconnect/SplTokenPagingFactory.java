/*
 * Zero-argument factory that builds a new Room-style paging source of SPL token rows whose names
 * match a pattern. The rows are limited to the current wallet address and chain from
 * ParticleNetwork. Each invoke queries the DAO again, reading the address, chain and
 * hide-suspicious setting at that moment.
 */
package com.walletconnect;

import com.zendetor.api.infrastructure.db.dao.SplTokenDao;
import com.zendetor.api.infrastructure.db.table.SplTokenSource;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.data.config.ParticleWalletSetting;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplTokenPagingFactory extends Lambda<PagingSource<Integer, SplTokenJoinTokenInfo>> implements Function0<PagingSource<Integer, SplTokenJoinTokenInfo>> {
    /**
     * Passed unchanged to getPagingSourceByLike as the like pattern. It is not escaped or wrapped
     * here.
     */
    public final String query;

    public SplTokenPagingFactory(String likeName) {
        super(0);
        this.query = likeName;
    }

    @Override
    public final PagingSource<Integer, SplTokenJoinTokenInfo> invoke() {
        SplTokenDao splTokenDao = DBService.INSTANCE.getSplTokenDao();
        ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
        return splTokenDao.getPagingSourceByLike(ParticleWallet.INSTANCE.getWalletAddress(particleNetwork), particleNetwork.getChainName(), particleNetwork.getChainId(), this.query, ParticleWalletSetting.INSTANCE.isHideSuspiciousToken() ? SplTokenSource.Companion.hiddenSuspicious() : SplTokenSource.Companion.all());
    }
}
