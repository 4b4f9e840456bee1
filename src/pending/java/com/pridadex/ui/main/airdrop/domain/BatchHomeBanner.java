package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

import java.util.List;

/**
 * Both lists use BannerData, so share icons get the same openLink handling as home banners.
 */
public class BatchHomeBanner {
    @NameAlias("home_page")
    public List<BannerData> mHomeBanners;

    @NameAlias("share_icon")
    public List<BannerData> mShareIcons;
}
