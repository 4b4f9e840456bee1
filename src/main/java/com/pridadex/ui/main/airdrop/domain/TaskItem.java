/*
 * A task entry parsed from JSON, with display text, a canCollect flag, an integer bonus type and
 * three social-account strings.
 */
package com.pridadex.ui.main.airdrop.domain;

import com.google.gson.annotations.SerializedName;

public class TaskItem {
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("can_collect")
    public boolean canCollect;

    /**
     * A missing bonus_type reads as 0, so a real value of 0 cannot be told apart from an absent
     * one.
     */
    @SerializedName("bonus_type")
    public int bonusType;

    @SerializedName("twitter_link")
    public String twitterLink;

    @SerializedName("twitter_name")
    public String twitterName;

    @SerializedName("twitter_id")
    public String twitterId;

}
