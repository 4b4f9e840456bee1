/*
 * Fills a Solana transaction screen from a TransInfo. The constructor hands the shared views
 * (root, toolbar, title, amount line, query row) to TransInfoBinding and finds the rest itself.
 * setTransInfo stores the record and writes its text into the views. Every data-binding hook is a
 * no-op, so nothing is deferred, and the text changes only when setTransInfo is called again.
 */
package com.walletconnect;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binding of pn_activity_wallet_token_trans_detail (WalletTokenTransDetailActivity): a Solana
 * transaction's status, signature, parties, fee and time; the screen sets the amount line.
 */
public final class PnActivityWalletTokenTransDetailBinding extends TransInfoBinding {
    private final TextView tvStatus;
    private final TextView tvSignature;
    private final TextView tvFrom;
    private final TextView tvTo;
    private final TextView tvFee;
    private final TextView tvTime;

    public PnActivityWalletTokenTransDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The root itself is cast to RelativeLayout, so the layout's top view must be one or
        // construction fails with ClassCastException.
        super(bindingComponent, root, (RelativeLayout) root, root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvUiamount), root.findViewById(R.id.rlQuery));
        tvStatus = root.findViewById(R.id.tvStatus);
        tvSignature = root.findViewById(R.id.tvSignature);
        tvFrom = root.findViewById(R.id.tvFrom);
        tvTo = root.findViewById(R.id.tvTo);
        tvFee = root.findViewById(R.id.tvFee);
        tvTime = root.findViewById(R.id.tvTime);
        // Tags the root with this binding, so the data-binding library can find the binding again
        // from the view.
        setRootTag(root);
    }

    @Override
    public void setTransInfo(@Nullable TransInfo transInfo) {
        this.transInfo = transInfo;
        // The record is stored even when null, but the views then keep whatever they showed
        // before.
        if (transInfo == null) {
            return;
        }
        tvStatus.setText(transInfo.getStatus());
        tvSignature.setText(transInfo.getSignature());
        tvFrom.setText(transInfo.getFrom());
        tvTo.setText(transInfo.getTo());
        // The lamport fee is wrapped in a BigInteger so AmountFormatter can scale it by the Solana
        // decimal count and append the SOL suffix.
        tvFee.setText(AmountFormatter.formatAmount(java.math.BigInteger.valueOf(transInfo.getLamportsFee()),
                com.zendetor.gui.utils.Constants.INSTANCE.getSolDecimals(), "", " SOL", 9));
        // The block time is multiplied by 1000 because DateFormat.format reads a millisecond
        // count; 1,500 seconds becomes 1,500,000 ms.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
