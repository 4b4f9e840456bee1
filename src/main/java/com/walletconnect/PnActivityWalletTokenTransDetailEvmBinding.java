/*
 * Looks up every view of the EVM transaction detail screen once, then fills status, hash, time and
 * button visibility from a TransInfoEvm. The public transInfo field keeps the last record passed
 * in, null included, so the screen can read it back.
 */
package com.walletconnect;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/**
 * Binding of pn_activity_wallet_token_trans_detail_evm (WalletTokenTransDetailEvmActivity): an EVM
 * transaction's status, hash and time; amount, parties, fees and nonce are set by the screen, which
 * also shows a progress view on the speed-up or cancel button while that runs.
 */
public final class PnActivityWalletTokenTransDetailEvmBinding extends LayoutViewsBinding {
    public final Toolbar toolbar;
    public final TextView tvAmount;
    public final TextView tvStatus;
    public final TextView tvHash;
    public final TextView tvFrom;
    public final TextView tvTo;
    public final TextView tvNetworkFee;
    public final TextView tvTotal;
    public final TextView tvNonce;
    public final TextView tvTime;
    public final View rlQuery;
    public final TextView btSpeedUp;
    public final TextView btCancel;
    public final View skLoadingSpeedUp;
    public final View skLoadingCancel;
    @Nullable
    public TransInfoEvm transInfo;

    public PnActivityWalletTokenTransDetailEvmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvAmount = root.findViewById(R.id.tvAmount);
        tvStatus = root.findViewById(R.id.tvStatus);
        tvHash = root.findViewById(R.id.tvHash);
        tvFrom = root.findViewById(R.id.tvFrom);
        tvTo = root.findViewById(R.id.tvTo);
        tvNetworkFee = root.findViewById(R.id.tvNetworkFee);
        tvTotal = root.findViewById(R.id.tvTotal);
        tvNonce = root.findViewById(R.id.tvNonce);
        tvTime = root.findViewById(R.id.tvTime);
        rlQuery = root.findViewById(R.id.rlQuery);
        btSpeedUp = root.findViewById(R.id.btSpeedUp);
        btCancel = root.findViewById(R.id.btCancel);
        skLoadingSpeedUp = root.findViewById(R.id.skLoadingSpeedUp);
        skLoadingCancel = root.findViewById(R.id.skLoadingCancel);
    }

    /** Status by its number, the hash, and the time; speed-up and cancel show only while pending. */
    public void setTransInfo(@Nullable TransInfoEvm transInfo) {
        this.transInfo = transInfo;
        // A null record is stored but leaves every view as it was.
        if (transInfo == null) {
            return;
        }
        // Pending's name is the fallback: it stays when the status is null or when no enum value
        // carries that number.
        String status = TransInfoEvm.Status.Pending.name();
        // The loop compares getNum() with the record's number and never stops early, so if two
        // values shared a number, the last one in declaration order would win.
        for (TransInfoEvm.Status s : TransInfoEvm.Status.values()) {
            if (transInfo.getStatus() != null && s.getNum() == transInfo.getStatus()) {
                status = s.name();
            }
        }
        tvStatus.setText(status);
        tvHash.setText(transInfo.getHash());
        // The timestamp is formatted as given, with no scaling, in the device's default time zone.
        tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", transInfo.getTimestamp()));
        // A null status counts as pending, the same as Pending's number; any other number hides
        // both buttons, and GONE also frees their space.
        boolean pending = transInfo.getStatus() == null || transInfo.getStatus() == TransInfoEvm.Status.Pending.getNum();
        btSpeedUp.setVisibility(pending ? View.VISIBLE : View.GONE);
        btCancel.setVisibility(pending ? View.VISIBLE : View.GONE);
    }
}
