/*
 * Binds a token-detail layout: the constructor finds its views, passes eleven to the superclass,
 * keeps the logo image and marks everything dirty. Setting token info stores it and raises a dirty
 * bit. executeBindings takes and clears the bits under the object's lock and, if the token-info or
 * full-refresh bit is set, reloads the logo from the token's logo URI and address.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class TokenInfoBinding2 extends TokenRateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2–15 of the bindings array; slots 0 and 1, read by the
        // constructor as the root FrameLayout and the logo view, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.tokenAmount, 4);
        sViewsWithIds.put(R.id.tv_usd, 5);
        sViewsWithIds.put(R.id.btnSend, 6);
        sViewsWithIds.put(R.id.btnReceive, 7);
        sViewsWithIds.put(R.id.btnBuy, 8);
        sViewsWithIds.put(R.id.btnSwap, 9);
        sViewsWithIds.put(R.id.toolbar2, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivOpt, 13);
        sViewsWithIds.put(R.id.magicIndicator, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }

    /**
     * Pending-change bits: 0x1 after new token info, 0x4 after invalidateAll; any nonzero value
     * means a rebind is due.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView logoView;

    public TokenInfoBinding2(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private TokenInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, e.g. bindings[11] is the back view and bindings[8] the buy
        // button, in the superclass constructor's parameter order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass load the logo even before token info is set,
        // with a null URI and address.
        invalidateAll();
    }

    @Override
    public void bindUiModel() {}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits, but 0x4 alone still passes the 0x5 mask
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 16 = token info, 22 = UI model
        if (16 == variableId) {
            bindTokenInfo((com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates) variable);
        }
        else if (22 == variableId) {
            Object uiModel = variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindTokenInfo(@Nullable com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates TokenInfo) {
        // The field is written before the dirty bit, so a pass that sees 0x1 reads the new value.
        this.tokenInfo = TokenInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bind request arriving mid-pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tokenInfoAddress = null;
        java.lang.String tokenInfoLogoURI = null;
        com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates tokenInfo = this.tokenInfo;
        com.zendetor.api.infrastructure.db.table.TokenInfo tokenInfoTokenInfo = null;

        // 0x5 joins the token-info bit 0x1 and the full-refresh bit 0x4; e.g. flags 0x1 after
        // bindTokenInfo give 0x1 & 0x5 = 1, so the logo reloads.
        if ((dirtyFlags & 0x5L) != 0) {

                if (tokenInfo != null) {
                    // read tokenInfo.tokenInfo
                    tokenInfoTokenInfo = tokenInfo.getTokenInfo();
                    // read tokenInfo.logoURI
                    tokenInfoLogoURI = tokenInfo.getLogoURI();
                }


                // With a null outer or nested token info the address stays null and is passed to
                // the loader as null.
                if (tokenInfoTokenInfo != null) {
                    // read tokenInfo.tokenInfo.address
                    tokenInfoAddress = tokenInfoTokenInfo.getAddress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapters.loadImageWithAddress(this.logoView, tokenInfoLogoURI, androidx.appcompat.content.res.AppCompatResources.getDrawable(logoView.getContext(), R.drawable.pn_ic_placeholder_circle), androidx.appcompat.content.res.AppCompatResources.getDrawable(logoView.getContext(), R.drawable.pn_ic_token_normal), tokenInfoAddress);
        }
    }
}
