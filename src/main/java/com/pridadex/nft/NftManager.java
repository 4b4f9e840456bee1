/*
 * Presenter that holds a UserNftRepository for NFT data. Its listener adds a first-page callback
 * to DataView over NFTInfo.
 */
package com.pridadex.nft;

import com.pridadex.nft.domains.NFTInfo;
import com.walletconnect.UserNftRepository;
import com.simple.mvp.BasePresenter;
import com.walletconnect.DataView;

import java.util.List;

public final class NftManager extends BasePresenter<NftManager.NftListener> {

  public final UserNftRepository repository = new UserNftRepository();

  public interface NftListener extends DataView<NFTInfo> {
    void onFirstPageLoaded(List<NFTInfo> items);
  }
}
