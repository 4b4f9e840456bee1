package com.walletconnect;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binding of pn_activity_wallet_token_trans_detail (WalletTokenTransDetailActivity): a Solana
 * transaction's status, signature, parties, fee and time; the amount line is set by the screen.
 */
public final class PnActivityWalletTokenTransDetailBinding extends TransInfoBinding {
    public final TextView tvStatus;
    public final TextView tvSignature;
    public final TextView tvFrom;
    public final TextView tvTo;
    public final TextView tvFee;
    public final TextView tvTime;

    public PnActivityWalletTokenTransDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (android.widget.RelativeLayout) root,
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvUiamount), root.findViewById(R.id.rlQuery));
        tvStatus = root.findViewById(R.id.tvStatus);
        tvSignature = root.findViewById(R.id.tvSignature);
        tvFrom = root.findViewById(R.id.tvFrom);
        tvTo = root.findViewById(R.id.tvTo);
        tvFee = root.findViewById(R.id.tvFee);
        tvTime = root.findViewById(R.id.tvTime);
        setRootTag(root);
    }

    @Override
    public void setTransInfo(@Nullable TransInfo transInfo) {
        this.transInfo = transInfo;
        if (transInfo == null) {
            return;
        }
        titleText.setText(transInfo.getType());
        tvStatus.setText(transInfo.getStatus());
        tvSignature.setText(transInfo.getSignature());
        tvFrom.setText(transInfo.getFrom());
        tvTo.setText(transInfo.getTo());
        tvFee.setText(AmountFormatter.formatAmount(java.math.BigInteger.valueOf(transInfo.getLamportsFee()), 9, "", " SOL", 9));
        tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", transInfo.getBlockTime() * 1000));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
