/*
 * Fills one team member row from a TeamMate: reward section, status badge, user ID, registration
 * time and power. The child views come from a lazy binding that TeamMateBindingFactory builds on
 * the first bind. When inviteReward is 2, the reward wrapper shows and the button is activated
 * with a handler given this holder, the item and its position. Otherwise the wrapper is hidden and
 * the button gets a default handler. The badge text, background and colour follow mintStatus.
 */
package com.walletconnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.team.domain.TeamMate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for one team member row.
 */
public final class TeamMateViewHolder extends BaseViewHolder2<TeamMate> {
    /**
     * Built on the first getValue, so the seven child lookups run once per holder rather than on
     * each bind.
     */
    public final Lazy<TeamMateViewBinding> binding;
    public final static int viewType;

    @Override
    public final void bind(int position, Object rowItem) {
        TeamMate item = (TeamMate) rowItem;
        Intrinsics.checkNotNullParameter(item, "item");
        TeamMateViewBinding views = this.binding.getValue();
        // Only the value 2 shows the reward section; every other value takes the else branch.
        if (item.inviteReward == 2) {
            views.getWrapper.setVisibility(View.VISIBLE);
            TextView amountTv = views.getAmountTv;
            String rewardAmount = item.rewardAmount;
            Intrinsics.checkNotNullExpressionValue(rewardAmount, "item.rewardAmount");
            // Example: rewardAmount "0.5" shows as "0.5 BTC". A null amount fails the check above
            // first.
            amountTv.setText(String.format("%s BTC", new Object[]{rewardAmount}));
            TextView getButton = views.teammateGetButton;
            Intrinsics.checkNotNullExpressionValue(getButton, "teammateGetButton");
            Context context = UiUtils.INSTANCE.getAppContext();
            // Each bind installs a new listener, so a recycled holder does not keep the previous
            // item's position.
            getButton.setOnClickListener(new ClickListenerAdapter(new TeamMateGetClickListener(this, item, position)));
            getButton.setActivated(true);
        } else {
            // INVISIBLE keeps the wrapper's space, unlike GONE, so rows lay out the same with or
            // without a reward.
            views.getWrapper.setVisibility(View.INVISIBLE);
            TextView text = views.teammateGetButton;
            Intrinsics.checkNotNullExpressionValue(text, "teammateGetButton");
            Context context = UiUtils.INSTANCE.getAppContext();
            text.setOnClickListener(new ClickListenerAdapter(new DefaultClickListener()));
            text.setActivated(false);
        }

        String idleString = null;
        String mintStatus = item.mintStatus;
        if (mintStatus != null) {
            // A null or unmatched mintStatus skips every branch and leaves statusTv's text,
            // background and colour as they were.
            switch(mintStatus){
                case "not_open":
                    idleString = UiUtils.INSTANCE.resolveString(R.string.not_started);
                    TextView statusTv = views.statusTv;
                    statusTv.setText(idleString);
                    statusTv.setBackgroundResource(R.drawable.team_mate_status_enable_bg);
                    statusTv.setTextColor(UiUtils.INSTANCE.getColor(R.color.ui_color_ffffff));
                    break;
                case "wait":
                    idleString = UiUtils.INSTANCE.resolveString(R.string.waiting);
                    TextView statusTv2 = views.statusTv;
                    statusTv2.setText(idleString);
                    statusTv2.setBackgroundResource(R.drawable.team_mate_status_waiting_bg);
                    statusTv2.setTextColor(UiUtils.INSTANCE.getColor(R.color.ui_color_ffffff));
                    break;
                case "suspend":
                    idleString = UiUtils.INSTANCE.resolveString(R.string.reward_paused);
                    TextView statusTv3 = views.statusTv;
                    statusTv3.setText(idleString);
                    statusTv3.setBackgroundResource(R.drawable.team_mate_status_pause_bg);
                    statusTv3.setTextColor(UiUtils.INSTANCE.getColor(R.color.ui_color_ffffff));
                    break;
                case "minting":
                    idleString = UiUtils.INSTANCE.resolveString(R.string.in_progress);
                    TextView statusTv4 = views.statusTv;
                    statusTv4.setText(idleString);
                    statusTv4.setBackgroundResource(R.drawable.team_mate_status_airdroping_bg);
                    statusTv4.setTextColor(UiUtils.INSTANCE.getColor(R.color.ui_color_ffffff));
                    break;
                default: break;
            }
        }

        TextView mateIdTv = views.mateIdTv;
        Object[] idArgs = new Object[]{item.userId};
        String idFormat = "ID-%s";
        // Example: userId 1234 is shown as "ID-1234".
        mateIdTv.setText(String.format(idFormat, idArgs));
        // Locale.US keeps the digits ASCII whatever the device locale is; the formatter uses the
        // default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // registerAt is in seconds, and the factor 1000 gives the milliseconds Date expects: for
        // example, 1500 becomes 1500000.
        Date registerDate = new Date(item.registerAt * 1000);
        String dateString = dateFormat.format(registerDate);
        TextView dateTv = views.dateTv;
        dateTv.setText(dateString);
        String forceString = item.power.toString();
        TextView forceTv = views.forceTv;
        forceTv.setText(forceString);
    }

    public TeamMateViewHolder( final View itemView) {
        super(itemView);
        // Only wraps the factory; no child lookup happens until bind first reads the binding.
        this.binding = LazyKt.lazy((new TeamMateBindingFactory(itemView)));
    }

    static {
        viewType = 0;
    }
}
