/*
 * Binds a token rate list row: it shows the rate's icon, symbol and formatted amount, and makes
 * the row clickable so that a click stores the rate as the selected token in the price view model.
 * Setters record which variable changed in a dirty-flag word and request a rebind. executeBindings
 * takes and clears those flags under the lock, then updates only the views whose bits are set.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate;
import com.zendetor.gui.R;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class TokenRateItemBinding extends TokenRateBinding implements PositionClickListener.ItemClickCallback {

    /**
     * All bits are set at first, so the binding is pending before invalidateAll narrows it. Bit
     * 0x1 marks a rate info change, 0x4 a token price change, and 0x10 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final PositionClickListener mboundView01;

    public TokenRateItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // There are four slots and no id table: 0 is the root, 1 the icon, 2 the title and 3 the
        // amount text, all located through their binding tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private TokenRateItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // listeners
        mboundView01 = new PositionClickListener(this, 1);
        // Runs after the click listener is created, so the first rebind, with bit 0x10 set,
        // attaches it to the row.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes made while views update set new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tokenRateIcon = null;
        SplTokenJoinTokenInfoRate tokenRate = mRateInfo;
        java.lang.String tokenRateAddress = null;
        int tokenRateDecimals = 0;
        double tokenRateAmount = 0.0;

        // Mask 0x11 covers a rate info change or a full invalidation, so either refreshes the
        // icon, amount and title; a token price change (0x4) alone updates nothing here.
        if ((dirtyFlags & 0x11L) != 0) {

            // With no rate info, the icon and title get null and the amount defaults to 0 with 0
            // decimals.
            if (tokenRate != null) {
                tokenRateIcon = tokenRate.getLogoURI();
                tokenRateAddress = tokenRate.getAddress();
                tokenRateDecimals = tokenRate.getDecimals();
                tokenRateAmount = tokenRate.getAmount();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapters.loadImageWithAddress(this.icon, tokenRateIcon, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.pn_ic_placeholder_circle), AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.pn_ic_token_normal), tokenRateAddress);
            try {
                // toBigInteger drops the fraction, so an amount of 1234.9 becomes 1234 before the
                // decimals formatting.
                BigInteger amountInteger = BigDecimal.valueOf(tokenRateAmount).toBigInteger();
                // A formatting failure is printed, and the amount text is cleared.
                this.mboundView3.setText(AmountFormatter.formatAmount(amountInteger, tokenRateDecimals, "", "", tokenRateDecimals));
            } catch (Exception e) {
                e.printStackTrace();
                this.mboundView3.setText(null);
            }
            this.title.setText(tokenRate != null ? tokenRate.getSymbol() : null);
        }
        // The listener only needs attaching on a full invalidation, not on every rate change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mboundView01);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit, which mask 0x11 also matches, so
            // the next rebind fills every view and sets the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16, 14 and 22 go to their setters; id 7 is accepted, but its value is not kept.
        if (16 == variableId) {
            setRateInfo((SplTokenJoinTokenInfoRate) variable);
        } else if (14 == variableId) {
            setCount((Integer) variable);
        } else if (22 == variableId) {
            setTokenPrice((TokenPriceViewModel) variable);
        } else if (7 == variableId) {
            Boolean selected = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRateInfo(@Nullable SplTokenJoinTokenInfoRate RateInfo) {
        this.mRateInfo = RateInfo;
        synchronized (this) {
            // ORs in its bit so that a pending change to another variable is not cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
    }

    @Override
    public void setTokenPrice(@Nullable TokenPriceViewModel TokenPrice) {
        this.mTokenPrice = TokenPrice;
        synchronized (this) {
            // Sets bit 0x4, which executeBindings does not test; the stored view model is only
            // read when the row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // rateInfo
        SplTokenJoinTokenInfoRate tokenRate = mRateInfo;
        // tokenPrice
        TokenPriceViewModel tokenPrice = mTokenPrice;
        // tokenPrice != null
        boolean tokenPriceJavaLangObjectNull = false;


        tokenPriceJavaLangObjectNull = (tokenPrice) != (null);
        // A click before a price view model is set does nothing; otherwise the rate is stored even
        // when it is null.
        if (tokenPriceJavaLangObjectNull) {


            tokenPrice.selectedToken.setValue(tokenRate);
        }
    }
}
