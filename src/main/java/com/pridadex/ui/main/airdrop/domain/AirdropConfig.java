/*
 * Holds the remote configuration that Gson fills from JSON, each field bound to the key in its
 * @SerializedName annotation. The fields cover feature flags, link and text strings, a Statement
 * object and two ratios kept as strings.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;
import com.pridadex.ui.main.disclaimer.domains.Statement;

import java.util.List;

public class AirdropConfig {
    @SerializedName("check_ede")
    public boolean checkEde;

    @SerializedName("check_ede_p")
    public boolean checkEdeInProcess;

    /**
     * Bound to the server_check_list key even though the field is named duoList; if the key is
     * absent, Gson leaves the list null.
     */
    @SerializedName("server_check_list")
    public List<String> duoList;

    @SerializedName("twitter_link")
    public String twitterLink;

    @SerializedName("telegram_link")
    public String telegramLink;

    @SerializedName("official_website")
    public String officialWebsite;

    @SerializedName("ranking_url")
    public String rankingUrl;

    @SerializedName("home_page_text")
    public String homePageText;

    @SerializedName("team_page_text")
    public String teamPageText;

    @SerializedName("statement")
    public Statement statement;

    /**
     * Any boolean missing from the JSON keeps Java's default of false.
     */
    @SerializedName("ranking_show")
    public boolean isShowRank;


    @SerializedName("display_task_twitter")
    public boolean displayTaskTwitter;

    /**
     * Kept as a string, so any numeric use needs parsing that copes with a null or non-numeric
     * value.
     */
    @SerializedName("power_level1_ratio")
    public String powerLevel1Ratio;

    @SerializedName("power_level2_ratio")
    public String powerLevel2Ratio;

    @SerializedName("share_text")
    public String shareText;

    @SerializedName("uninstall_title")
    public String uninstallTitle;

    @SerializedName("uninstall_content")
    public String uninstallContent;

    @SerializedName("uninstall_button")
    public String uninstallButton;

    @SerializedName("is_use_web_compat")
    public boolean isUseWebCompat;
}
