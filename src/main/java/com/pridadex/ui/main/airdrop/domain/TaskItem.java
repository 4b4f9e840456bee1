package com.pridadex.ui.main.airdrop.domain;

import com.walletconnect.NameAlias;

/**
 * A reward task shown to the user. canCollect and bonusType come from the server, and the twitter
 * fields describe the account the task refers to.
 */
public class TaskItem {
    @NameAlias("title")
    public String title;

    @NameAlias("description")
    public String description;

    @NameAlias("button_text")
    public String buttonText;

    @NameAlias("can_collect")
    public boolean canCollect;

    @NameAlias("bonus_type")
    public int bonusType;

    @NameAlias("twitter_link")
    public String twitterLink;

    @NameAlias("twitter_name")
    public String twitterName;

    @NameAlias("twitter_id")
    public String twitterId;

}
