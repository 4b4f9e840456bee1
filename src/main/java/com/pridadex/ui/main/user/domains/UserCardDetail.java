/*
 * Gson model for a user card. Some field names differ from their JSON keys.
 */
package com.pridadex.ui.main.user.domains;

import com.google.gson.annotations.SerializedName;

public class UserCardDetail {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("vv")
    public String vv;
    @SerializedName("city")
    public String city;
    @SerializedName("show_user_id")
    public String userIdStr;
    /**
     * userIntro is read from the register_days key.
     */
    @SerializedName("register_days")
    public String userIntro;
    /**
     * showCity is filled from show_position.
     */
    @SerializedName("show_position")
    public boolean showCity;
}
