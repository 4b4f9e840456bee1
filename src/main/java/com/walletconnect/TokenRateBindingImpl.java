package com.walletconnect;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.utils.Constants;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Binding of pn_item_wallet_choice_swap_token (the picker's chain token row; or5 in the gui
 * mapper): shows the token's logo and symbol, and a tap hands the row to the view model.
 */
public final class TokenRateBindingImpl extends TokenRateBinding2 {
    @Nullable
    private Integer count;
    /** Set by a new row or a full invalidation, cleared when the views are bound. */
    private long dirtyFlags = -1L;

    public TokenRateBindingImpl(View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.icon), root.findViewById(R.id.title));
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (tokenPrice != null && rateInfo != null) {
                tokenPrice.pickSplToken(rateInfo);
            }
        });
    }

    @Override
    public void setRateInfo(@Nullable SplTokenJoinTokenInfoRate rateInfo) {
        this.rateInfo = rateInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setTokenPrice(@Nullable SwapTokenViewModel tokenPrice) {
        this.tokenPrice = tokenPrice;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        SplTokenJoinTokenInfoRate info = rateInfo;
        if (info == null) {
            // An empty row (a placeholder) shows no earlier token.
            title.setText(null);
            icon.setImageDrawable(null);
            return;
        }
        title.setText(info.getSymbol());
        // The native token shows the chain icon; a token without a logo shows the placeholder.
        Object logo;
        if (Constants.INSTANCE.getNATIVE().equals(info.getAddress())) {
            logo = ParticleNetwork.INSTANCE.getChainInfo().getIcon();
        } else if (TextUtils.isEmpty(info.getLogoURI())) {
            logo = com.zendetor.gui.R.drawable.pn_ic_token_normal;
        } else {
            logo = info.getLogoURI();
        }
        Coil.imageLoader(icon.getContext()).enqueue(
                new ImageRequest.Builder(icon.getContext()).data(logo).target(icon).build());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
