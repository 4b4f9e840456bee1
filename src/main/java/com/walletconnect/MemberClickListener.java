/*
 * Click handler that pairs the owning holder's current team info with one fixed member and posts
 * the pair as a TeamMember event on the default EventBus.
 */
package com.walletconnect;

import android.view.View;

import com.pridadex.ui.main.force.switch_.domains.Member;
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.pridadex.ui.main.force.switch_.domains.TeamInfo;

import de.greenrobot.event.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class MemberClickListener implements View.OnClickListener {
    public final SwitchingPowerHolder owner;
    public final Member member;

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwitchingPowerHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SwitchPowerInfo powerInfo = owner.powerInfo;
        TeamInfo info;
        if (powerInfo == null || (info = powerInfo.getTeamInfo()) == null) {
            return;
        }
        EventBus.getDefault().post(new TeamMember(info, member));
    }

    public MemberClickListener(SwitchingPowerHolder owner, Member member) {
        this.owner = owner;
        this.member = member;
    }
}
