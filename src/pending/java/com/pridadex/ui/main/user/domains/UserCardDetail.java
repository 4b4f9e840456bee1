package com.pridadex.ui.main.user.domains;

import com.walletconnect.vj4;

public class UserCardDetail {
    @vj4("avatar")
    public String avatar;
    @vj4("nickname")
    public String nickname;
    @vj4("vv")
    public String vv;
    @vj4("city")
    public String city;
    @vj4("show_user_id")
    public String userIdStr;
    /**
     * The key register_days fills userIntro, not a field named for days.
     */
    @vj4("register_days")
    public String userIntro;
    @vj4("show_position")
    public boolean showCity;
}
