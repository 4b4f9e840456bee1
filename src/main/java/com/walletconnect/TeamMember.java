/*
 * Immutable pairing of a member with its team; member must not be null, while team may be.
 */
package com.walletconnect;

import com.pridadex.ui.main.force.switch_.domains.Member;
import com.pridadex.ui.main.force.switch_.domains.TeamInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TeamMember {


    public final TeamInfo team;
    public final Member member;

    public TeamMember( TeamInfo team, Member member) {
        // Fails fast with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(member, "member");
        this.team = team;
        this.member = member;
    }


}
