package com.pridadex.ui.main.airdrop.domain;

import com.pridadex.ui.main.disclaimer.domains.Statement;
import com.walletconnect.NameAlias;

import java.util.List;

public class AirdropConfig {
    @NameAlias("check_ede")
    public boolean checkEde;

    @NameAlias("check_ede_p")
    public boolean checkEdeInProcess;

    @NameAlias("server_check_list")
    public List<String> duoList;

    @NameAlias("twitter_link")
    public String twitterLink;

    @NameAlias("telegram_link")
    public String telegramLink;

    @NameAlias("official_website")
    public String officialWebsite;

    @NameAlias("ranking_url")
    public String rankingUrl;

    @NameAlias("home_page_text")
    public String homePageText;

    @NameAlias("team_page_text")
    public String teamPageText;

    @NameAlias("statement")
    public Statement statement;

    @NameAlias("ranking_show")
    public boolean isShowRank;


    @NameAlias("display_task_twitter")
    public boolean displayTaskTwitter;

    /**
     * The level ratios are kept as strings, so any caller doing arithmetic must parse them first.
     */
    @NameAlias("power_level1_ratio")
    public String powerLevel1Ratio;

    @NameAlias("power_level2_ratio")
    public String powerLevel2Ratio;

    @NameAlias("share_text")
    public String shareText;

    @NameAlias("uninstall_title")
    public String uninstallTitle;

    @NameAlias("uninstall_content")
    public String uninstallContent;

    @NameAlias("uninstall_button")
    public String uninstallButton;

    @NameAlias("is_use_web_compat")
    public boolean isUseWebCompat;
}
