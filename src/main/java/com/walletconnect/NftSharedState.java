package com.walletconnect;

import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * The NFT list's row state: WalletNftAdapter sets the row it binds here and hands the instance to
 * the row binding (NftItemBinding), which reads the NFT and its name back.
 */
public final class NftSharedState {
    public static final NftSharedState instance = new NftSharedState();
    public static NftInfo nftInfo;
    public static String nftName;
}
