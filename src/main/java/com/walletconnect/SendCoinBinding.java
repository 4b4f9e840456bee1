/*
 * Binds a send-coin screen layout and pushes one string value into the symbolText view. The
 * constructor gathers views into a 21-slot array, hands them to the superclass, then marks
 * everything dirty. Setters OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the flags under the same lock and sets the text only when bit 4 or bit 8 is
 * present.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.gui.R;

public final class SendCoinBinding extends DataBindingBase3 {

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps view ids to their slot in the bindings array. Slots 0 to 2 are absent here; the
        // constructor reads them as the root FrameLayout, a TextView and an optional included
        // view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.rlToken, 5);
        viewIdMap.put(R.id.ivToken, 6);
        viewIdMap.put(R.id.iv_address_book, 7);
        viewIdMap.put(R.id.iv_scan, 8);
        viewIdMap.put(R.id.et_address, 9);
        viewIdMap.put(R.id.tv_recent, 10);
        viewIdMap.put(R.id.tv_click_to_add, 11);
        viewIdMap.put(R.id.tv_amount, 12);
        viewIdMap.put(R.id.tvSendCoinMax, 13);
        viewIdMap.put(R.id.etSendAmount, 14);
        viewIdMap.put(R.id.sendCoinUsd, 15);
        viewIdMap.put(R.id.tv_txt_free, 16);
        viewIdMap.put(R.id.tv_free_coin, 17);
        viewIdMap.put(R.id.tvFreeUsd, 18);
        viewIdMap.put(R.id.bt_send, 19);
        viewIdMap.put(R.id.sk_loading, 20);
    }

    public SendCoinBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // 21 is the array length, one slot for each index from 0 through 20.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 21, null, viewIdMap));
    }

    private SendCoinBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (AppCompatButton) bindings[19], (AppCompatEditText) bindings[9], (EditText) bindings[14], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (ImageView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[15], (SpinKitView) bindings[20], (Toolbar) bindings[3], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        Object includedView = bindings[2];
        // The included view may be missing from the layout, so it is bound only when its slot is
        // filled.
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }
        this.symbolText.setTag(null);
        setRootTag(rootView);
        // Sets flag 8 and schedules the first pass, so the text is written even if setUsdAmount is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 18 changes state, through setUsdAmount. Ids 17 and 9 are accepted after a cast,
        // which throws ClassCastException for a value of another type. Any other id returns false.
        if (17 == variableId) {
            TokenInfoJoinSplTokenRates tokenInfoJoinSplTokenRates = (TokenInfoJoinSplTokenRates) value;
        } else if (9 == variableId) {
            String str = (String) value;
        } else if (18 == variableId) {
            setUsdAmount((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setUsdAmount(@Nullable String usdAmount) {
        // The string is stored in tokenSymbol, and executeBindings writes that field to
        // symbolText; null passes through unchanged.
        this.tokenSymbol = usdAmount;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share one lock. A setter running during the pass sets a fresh bit
            // and triggers another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.tokenSymbol;
        // 0xc is 4 | 8. After invalidateAll the flags are 8, and 8 & 12 = 8, so the text is set;
        // with flags 0 nothing happens.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.symbolText, str);
        }
    }
}
