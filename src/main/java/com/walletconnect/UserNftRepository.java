package com.walletconnect;

import com.pridadex.nft.domains.NFTInfo;

import java.util.List;

/**
 * The repository of a user's identity and NFTs (MintApi2).
 */
public final class UserNftRepository extends ApiService<MintApi2> {

    /**
     * One page of a user's NFTs of a type, after the NFT whose id is cursor (0: the first page).
     */
    public final void fetchNftList(String userId, String type, int cursor, ResponseCallback<List<NFTInfo>> callback) {
        getService().getUserNftList(userId, type, cursor).enqueue(new CallbackAdapter<>(callback, new JsonListParser<>(NFTInfo.class)));
    }
}
