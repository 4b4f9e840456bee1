/*
 * Plain holder for a user's experience and level progress: today's experience and its cap, current
 * and next levels with their thresholds, send permissions, and raw JSON reward data; it has no
 * behavior.
 */
package com.android.app.muser.domain;

import org.json.JSONObject;

public class UserLevel {
    //今日经验
    public int todayExp;

    //今日经验上限
    public int todayLimitExp;

    //当前经验
    public int levelExp;

    //是否能发送图片
    public boolean enablePicSend;

    public boolean enableBcSend;

    //当前等级
    public int level;

    public int nextLevel;

    //下一级的经验
    public int nextLevelExp;

    public int nextRewardLevel;

    public JSONObject rewardsData;

    public JSONObject nextRewardsData;

    public JSONObject achivementData;
}
