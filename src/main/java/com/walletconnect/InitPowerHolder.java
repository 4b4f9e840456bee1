/*
 * Binds one power stone row of a list: it shows the stone's name and power and wires two buttons.
 * Join posts a JoinStoneEvent on the default EventBus with the stone's id and type. Initiate opens
 * InitiateForcePowerActivity with the same two values as extras.
 */
package com.walletconnect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meta.avive.R;
import com.pridadex.ui.main.force.switch_.domains.SwitchPowerInfo;
import com.pridadex.ui.main.force.switch_.initiate.InitiateForcePowerActivity;

import de.greenrobot.event.EventBus;

/**
 * A power stone that is in no exchange yet: its name and power, a button to start an exchange with
 * it and one to join an exchange with a code.
 */
public final class InitPowerHolder extends BaseViewHolder2<SwitchPowerInfo> {
    public final TextView nameView;
    public final TextView powerView;
    public final TextView joinView;
    public final TextView initiateView;

    /**
     * Looks up the four texts once per holder. The item layout must contain these ids, or the
     * fields are null and bind throws.
     */
    public InitPowerHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.stone_name_tv);
        powerView = itemView.findViewById(R.id.stone_power_tv);
        joinView = itemView.findViewById(R.id.join_tv);
        initiateView = itemView.findViewById(R.id.initiate_tv);
    }

    @Override
    public void bind(int position, Object item) {
        SwitchPowerInfo info = (SwitchPowerInfo) item;
        // A null item returns before any view changes, so a recycled row keeps its previous text
        // and listeners.
        if (info == null) {
            return;
        }
        nameView.setText(info.getName());
        powerView.setText(String.valueOf(info.getPower()));
        // The listeners are replaced on every bind and capture this item, so a tap acts on the
        // stone currently shown.
        joinView.setOnClickListener(v ->
                EventBus.getDefault().post(new JoinStoneEvent(info.getForceStoneId(), info.getType())));
        // The initiate screen must read these same keys, POWER_ID and POWER_TYPE.
        initiateView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), InitiateForcePowerActivity.class)
                        .putExtra("POWER_ID", info.getForceStoneId())
                        .putExtra("POWER_TYPE", info.getType())));
    }
}
