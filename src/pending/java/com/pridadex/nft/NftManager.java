package com.pridadex.nft;

import com.pridadex.nft.domains.NFTInfo;
import com.walletconnect.c53;
import com.walletconnect.h94;
import com.walletconnect.sz3;

/**
 * NftListener fixes the listener type to sz3 of NFTInfo.
 */
public final class NftManager extends h94<NftManager.NftListener> {

  public final c53 repository = new c53();

  public interface NftListener extends sz3<NFTInfo> {
  }
}
