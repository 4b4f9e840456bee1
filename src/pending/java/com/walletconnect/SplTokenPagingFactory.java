package com.walletconnect;

import com.zendetor.api.infrastructure.db.dao.SplTokenDao;
import com.zendetor.api.infrastructure.db.table.SplTokenSource;
import com.zendetor.api.service.DBService;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.ParticleWallet;
import com.zendetor.gui.data.config.ParticleWalletSetting;

public final class SplTokenPagingFactory extends AbstractLambda implements Function0 {
    public final String query;

    public SplTokenPagingFactory(String str) {
        super(0);
        this.query = str;
    }

    /**
     * Each call builds a new paging source from the wallet address, chain name, chain id and
     * hide-suspicious setting read at that moment. A later chain switch or setting change
     * therefore only reaches sources created afterwards.
     */
    @Override
    public final Object invoke() {
        SplTokenDao splTokenDao = DBService.INSTANCE.getSplTokenDao();
        ParticleNetwork particleNetwork = ParticleNetwork.INSTANCE;
        return splTokenDao.getPagingSourceByLike(ParticleWallet.getWalletAddress(particleNetwork), particleNetwork.getChainName(), particleNetwork.getChainId(), this.query, ParticleWalletSetting.INSTANCE.isHideSuspiciousToken$gui_release() ? SplTokenSource.Companion.hiddenSuspicious() : SplTokenSource.Companion.all());
    }
}
