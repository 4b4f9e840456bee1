/*
 * Groups the two banner lists of one response, home_page and share_icon, both as BannerData.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchHomeBanner {
    @SerializedName("home_page")
    public List<BannerData> mHomeBanners;

    @SerializedName("share_icon")
    public List<BannerData> mShareIcons;
}
