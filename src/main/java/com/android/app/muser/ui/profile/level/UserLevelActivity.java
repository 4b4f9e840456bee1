/*
 * Hosts the level detail screen. The base activity takes the layout from getLayoutId, setupContent
 * adds one UserLevelFragment into its container, and setStatusBarColor tints the status bar with a
 * fixed color.
 */
package com.android.app.muser.ui.profile.level;

import android.graphics.Color;

import com.android.common.ui.ui.activity.BaseAppCompatActivity;
import com.walletconnect.LayoutIds;
import com.walletconnect.StatusBarUtils;
import com.walletconnect.ViewIds;

/**
 * 等级详情
 */

public class UserLevelActivity extends BaseAppCompatActivity {

    @Override
    public final void setupContent() {
        UserLevelFragment levelFragment = new UserLevelFragment();
        // commitAllowingStateLoss lets the add run even after state is saved, at the cost that
        // such a commit can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(ViewIds.container, levelFragment).commitAllowingStateLoss();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.user_core_activity_user_level;
    }

    @Override
    public final void setStatusBarColor() {
        StatusBarUtils.setColor(this, Color.parseColor("#5C0A6D"));
    }
}
