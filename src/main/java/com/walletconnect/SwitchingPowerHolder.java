/*
 * Binds one power stone row: its name, its power, a member row for each slot, and the leader's
 * cancel and exchange buttons. members builds the slot list by padding the team's members with
 * empty ones up to memberCount. Each row gets a MemberClickListener holding this holder and its
 * member. Cancel posts a CancelExchangeEvent on the default EventBus, and exchange goes through
 * SwitchPowerClickListener.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.force.switch_.domains.Member;
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.pridadex.ui.main.force.switch_.domains.TeamInfo;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A power stone in an exchange team: the members, with a free slot for each missing one. The
 * leader can remove a member, cancel the exchange or run it.
 */
public final class SwitchingPowerHolder extends BaseViewHolder2<SwitchPowerInfo> {
    public final TextView nameView;
    public final TextView powerView;
    public final LinearLayout membersView;
    public final TextView cancelView;
    public final TextView exchangeView;
    /** The stone last bound; its team is read when a member is removed (MemberClickListener). */
    public SwitchPowerInfo powerInfo;

    public SwitchingPowerHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.stone_name_tv);
        powerView = itemView.findViewById(R.id.stone_power_tv);
        membersView = itemView.findViewById(R.id.members_container);
        cancelView = itemView.findViewById(R.id.cancel_tv);
        exchangeView = itemView.findViewById(R.id.exchange_tv);
    }

    @Override
    public void bind(int position, Object item) {
        SwitchPowerInfo info = (SwitchPowerInfo) item;
        // Stored before the null check, so a null item clears the stone held from an earlier bind.
        powerInfo = info;
        if (info == null) {
            return;
        }
        nameView.setText(info.getName());
        powerView.setText(String.valueOf(info.getPower()));
        TeamInfo team = info.getTeamInfo();
        // No team means not leader, which hides the remove, cancel and exchange views.
        boolean leader = team != null && team.isLeader();
        // Rows are rebuilt on every bind because a recycled holder still holds the previous
        // stone's rows.
        membersView.removeAllViews();
        for (Member member : members(team)) {
            View row = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_power_member_layout, membersView, false);
            TextView nameTv = row.findViewById(R.id.member_name_tv);
            TextView removeTv = row.findViewById(R.id.member_remove_tv);
            // A member whose count() is 1 is shown as a free slot and gets no visible remove view.
            boolean freeSlot = member.count() == 1;
            nameTv.setText(freeSlot ? itemView.getContext().getString(R.string.tabs_free_slot) : member.getUserName());
            removeTv.setVisibility(leader && !freeSlot ? View.VISIBLE : View.GONE);
            // The listener is set even where the remove view is hidden.
            removeTv.setOnClickListener(new MemberClickListener(this, member));
            membersView.addView(row);
        }
        cancelView.setVisibility(leader ? View.VISIBLE : View.GONE);
        exchangeView.setVisibility(leader ? View.VISIBLE : View.GONE);
        cancelView.setOnClickListener(v -> EventBus.getDefault().post(new CancelExchangeEvent(info)));
        exchangeView.setOnClickListener(new SwitchPowerClickListener(info));
    }

    /**
     * The team's members, then an empty member for each slot up to memberCount.
     */
    public static List<Member> members(TeamInfo team) {
        List<Member> list = new ArrayList<>();
        if (team == null) {
            return list;
        }
        if (team.getMembers() != null) {
            list.addAll(team.getMembers());
        }
        // For example, memberCount 4 with 2 members adds 2 empty members; with 5 members nothing
        // is added or removed.
        while (list.size() < team.getMemberCount()) {
            list.add(Member.getEmptyMember());
        }
        return list;
    }
}
