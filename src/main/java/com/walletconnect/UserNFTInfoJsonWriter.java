/*
 * Receives a parsed UserNFTInfo and prunes it in place, removing every NFT group whose NFT list
 * ListUtils.isEmpty reports as empty. A null result or a null group list is left untouched.
 */
package com.walletconnect;

import com.pridadex.nft.domains.NFTGroup;
import com.pridadex.nft.domains.UserNFTInfo;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class UserNFTInfoJsonWriter extends JsonResponseCallback<JSONObject, UserNFTInfo> {
    public UserNFTInfoJsonWriter(ResponseCallback<UserNFTInfo> callback, ResponseMapper<UserNFTInfo, JSONObject> parser) {
        super(callback, parser);
    }

    @Override // com.walletconnect.JsonResponseCallback
    public void onParsed(JSONObject jSONObject, Object data) {
        UserNFTInfo userNFTInfo = (UserNFTInfo) data;
        if (userNFTInfo != null) {
            List<NFTGroup> nftGroups = userNFTInfo.getNftGroups();
            if (nftGroups != null) {
                // The iterator's remove drops groups during the walk without a
                // ConcurrentModificationException, and it needs a mutable list.
                Iterator<NFTGroup> it = nftGroups.iterator();
                while (it.hasNext()) {
                    if (ListUtils.isEmpty(it.next().getNFTInfoList())) {
                        it.remove();
                    }
                }
            }
        }
    }
}
