/*
 * Data binding for the token detail layout: it maps the layout's views to fields, tracks changed
 * variables in a dirty bit mask, and in executeBindings loads the token logo with two drawables.
 * Setting token info sets bit 1 and asks for a rebind; invalidateAll sets the mask to 4.
 * executeBindings reads and clears the mask under the lock, then rebinds the logo when either bit
 * is set. The view model variable is accepted but not bound to any view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.api.infrastructure.db.table.TokenInfo;
import com.zendetor.gui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TokenDetailBinding extends AbstractTokenDetailBinding {

    /**
     * Maps view ids to slots in the array from mapBindings; slots 0 and 1 are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView mTokenLogo;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 2);
        sparseIntArray.put(R.id.collapsing_toolbar_layout, 3);
        sparseIntArray.put(R.id.tokenAmount, 4);
        sparseIntArray.put(R.id.tvUsd, 5);
        sparseIntArray.put(R.id.btnSend, 6);
        sparseIntArray.put(R.id.btnReceive, 7);
        sparseIntArray.put(R.id.btnBuy, 8);
        sparseIntArray.put(R.id.btnSwap, 9);
        sparseIntArray.put(R.id.toolbar2, 10);
        sparseIntArray.put(R.id.back, 11);
        sparseIntArray.put(R.id.tv_title, 12);
        sparseIntArray.put(R.id.ivOpt, 13);
        sparseIntArray.put(R.id.magic_indicator, 14);
        sparseIntArray.put(R.id.viewPager, 15);
    }

    public TokenDetailBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // 16 is the number of view slots, one more than the highest index 15 used here.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TokenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Each cast must agree with the slot given to that view's id in sViewsWithIds; a wrong
        // index throws ClassCastException when the binding is created.
        super(bindingComponent, root,
               (ImageView) objArr[11],
               (AppCompatButton) objArr[8],
               (AppCompatButton) objArr[7],
               (AppCompatButton) objArr[6],
               (AppCompatButton) objArr[9],
               (AppCompatImageView) objArr[13],
               (MagicIndicator) objArr[14],
               (AppCompatTextView) objArr[4],
               (TextView) objArr[12],
               (AppCompatTextView) objArr[5],
               (ViewPager) objArr[15]
        );
        // All bits set marks everything dirty until invalidateAll at the end of this constructor
        // replaces the mask with 4.
        this.mDirtyFlags = -1;
        ((FrameLayout) objArr[0]).setTag(null);

        // Slot 1 is the logo image; its tag, like the root's, is cleared once it has been mapped.
        ImageView imageView = (ImageView) objArr[1];
        this.mTokenLogo = imageView;
        imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void bindViewModel() {

    }

    @Override
    public final void setTokenInfo(@Nullable TokenInfoJoinSplTokenRates tokenInfo) {
        this.tokenInfo = tokenInfo;
        synchronized (this) {
            // Bit 1 means token info changed; the lock keeps this update from racing with
            // executeBindings clearing the mask.
            mDirtyFlags |= 1;
        }
        // 16 is the same property id that setVariable uses for token info.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a change made during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TokenInfoJoinSplTokenRates info = this.tokenInfo;
        String logoURI = null;
        String address = null;

        // Mask 5 covers bit 1 (token info) and bit 4 (invalidate all). Example: after
        // invalidateAll the mask is 4, and 4 & 5 = 4, so the logo is rebound even if token info
        // was never set.
        if ((dirtyFlags & 5) != 0) {
            // With null info, or info without a TokenInfo, logoURI or address stay null and are
            // passed to loadImage as null.
            if (info != null) {
                TokenInfo tokenInfo = info.getTokenInfo();
                logoURI = info.getLogoURI();
                if (tokenInfo != null) {
                    address = tokenInfo.getAddress();
                }
            }
        }

        if ((dirtyFlags & 5) != 0) {
            ImageView imageView = this.mTokenLogo;
            // The circular placeholder and the normal token icon are both passed; when each one
            // shows is up to loadImage.
            ImageBindingAdapters.loadImage(
                    imageView,
                    logoURI,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.pn_ic_placeholder_circle),
                    AppCompatResources.getDrawable(this.mTokenLogo.getContext(), R.drawable.pn_ic_token_normal),
                    address
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops the other flags, since 4 alone makes
            // executeBindings redo everything it handles.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 16 is token info; id 22 is the view model, which is reported as handled but not
        // stored; any other id returns false.
        if (16 == variableId) {
            setTokenInfo((TokenInfoJoinSplTokenRates) variable);
        } else if (22 != variableId) {
            return false;
        } else {
            TokenDetailViewModel model = (TokenDetailViewModel) variable;
        }
        return true;
    }
}
