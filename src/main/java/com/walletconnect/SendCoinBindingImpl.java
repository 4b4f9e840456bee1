/*
 * Binds a send-coin screen's layout to three variables: token rates, a logo URL and an amount
 * string. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The token icon depends on the rates and the logo, and the amount text depends on
 * the amount.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.TokenInfo;
import com.zendetor.gui.R;

public final class SendCoinBindingImpl extends PnFragmentWalletEvmSendBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits are 1 for token rates, 2 for logo URL, 4 for amount and 8 for a full refresh; the
     * constructor resets the field to 8 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps view resource ids to slots in the 39-entry bindings array. Slots 0 to 3 are not
        // listed here; the constructor reads them as the root, the icon, the amount text and a
        // view handed to ViewUtils.bind.
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.tvTitle, 5);
        VIEW_IDS.put(R.id.line, 6);
        VIEW_IDS.put(R.id.rl_token, 7);
        VIEW_IDS.put(R.id.iv_address_book, 8);
        VIEW_IDS.put(R.id.iv_scan, 9);
        VIEW_IDS.put(R.id.etAddress, 10);
        VIEW_IDS.put(R.id.tv_recent, 11);
        VIEW_IDS.put(R.id.tv_click_to_add, 12);
        VIEW_IDS.put(R.id.rlSendCoinMax, 13);
        VIEW_IDS.put(R.id.tvAmount, 14);
        VIEW_IDS.put(R.id.tvSendCoinMax, 15);
        VIEW_IDS.put(R.id.tvSubfixTokenName, 16);
        VIEW_IDS.put(R.id.etSendAmount, 17);
        VIEW_IDS.put(R.id.sendCoinUsd, 18);
        VIEW_IDS.put(R.id.llFee, 19);
        VIEW_IDS.put(R.id.tvTxtFree, 20);
        VIEW_IDS.put(R.id.tvRefreshIn, 21);
        VIEW_IDS.put(R.id.clGasFee, 22);
        VIEW_IDS.put(R.id.cl1559support, 23);
        VIEW_IDS.put(R.id.tvEthFeeNormal, 24);
        VIEW_IDS.put(R.id.tvNormalFee, 25);
        VIEW_IDS.put(R.id.tvEthFeeMax, 26);
        VIEW_IDS.put(R.id.tvMaxFee, 27);
        VIEW_IDS.put(R.id.tvGasMode, 28);
        VIEW_IDS.put(R.id.maxTime, 29);
        VIEW_IDS.put(R.id.iv_forward, 30);
        VIEW_IDS.put(R.id.tv_total, 31);
        VIEW_IDS.put(R.id.tvTotalUsdMax, 32);
        VIEW_IDS.put(R.id.clGasFeeTotal, 33);
        VIEW_IDS.put(R.id.tv_total_amount, 34);
        VIEW_IDS.put(R.id.tv_total_amount_max, 35);
        VIEW_IDS.put(R.id.bottomLayout, 36);
        VIEW_IDS.put(R.id.bt_send, 37);
        VIEW_IDS.put(R.id.sk_loading, 38);
    }

    public SendCoinBindingImpl(@NonNull View v, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a 39-slot array using VIEW_IDS, and the
        // private constructor casts those slots into the parent's view fields.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 39, null, VIEW_IDS));
    }

    private SendCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[37]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[33]
                , (EditText) bindings[10]
                , (EditText) bindings[17]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[29]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[18]
                , (SpinKitView) bindings[38]
                , (Toolbar) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[32]);
        this.tokenIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        Object bindingJavaImpl = bindings[3];
        // Slot 3 may be empty for this layout, so it is bound only when present.
        if (bindingJavaImpl != null) {
            ViewUtils.bind((View) bindingJavaImpl);
        }
        this.amountText.setTag(null);
        setRootTag(root);
        // Forces the first bind to update every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 8 alone satisfies both masks in executeBindings and
            // so refreshes all views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 8, means the views still lag behind the
            // variables.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // These ids match the ones each setter sends to notifyPropertyChanged; any other id
        // returns false to tell the caller the variable was not taken.
        boolean variableSet = true;
        if (17 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException.
            setTokenRates((TokenInfoJoinSplTokenRates) variable);
        }
        else if (9 == variableId) {
            setLogoUrl((String) variable);
        }
        else if (18 == variableId) {
            setAmount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTokenRates(@Nullable TokenInfoJoinSplTokenRates pana) {
        // Sets bit 1, which only the icon mask 0xb includes.
        this.tokenRates = pana;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setLogoUrl(@Nullable String logoUrl) {
        this.logoUrl = logoUrl;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setAmount(@Nullable String amount) {
        this.amount = amount;
        synchronized(this) {
            // Bit 4 is only in mask 0xc, so changing the amount leaves the icon alone.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during the bind sets its
        // bit again and triggers a later pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TokenInfoJoinSplTokenRates pana = this.tokenRates;
        String logoUrl = this.logoUrl;
        String amount = this.amount;
        String address = null;

        // 0xb is 1, 2 and 8 combined. For example, after only setAmount the flags are 4, 4 & 0xb
        // is 0, and both this block and the icon load are skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            TokenInfo tokenInfo = null;
            // address stays null when the rates or their TokenInfo are null, and it is passed on
            // as null.
            if (pana != null) {
                tokenInfo = pana.getTokenInfo();
            }
            if (tokenInfo != null) {
                address = tokenInfo.getAddress();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Besides the URL and address, two app drawables are passed: the placeholder-circle
            // drawable and the token-normal drawable.
            ImageBindingAdapters.loadImageWithAddress(this.tokenIcon, logoUrl, AppCompatResources.getDrawable(tokenIcon.getContext(), R.drawable.pn_ic_placeholder_circle),
                    AppCompatResources.getDrawable(tokenIcon.getContext(), R.drawable.pn_ic_token_normal), address);
        }

        // 0xc is 4 and 8 combined, so the amount text updates on setAmount or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
}
