/*
 * Binds an NFT detail screen to an NftInfo record and a view model. Setters and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and writes the name, fee, mint, link and image state into the views. The private
 * constructor casts the slots of the mapped bindings array to the base class's views and ends with
 * invalidateAll, so the first pass is a full one. Button clicks reach onItemClick through
 * clickHandler, and onItemClick only touches the view model.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.R;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class NftDetailBinding extends DataBindingBase2 implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the IDs of views that have no binding expression to slots 11 to 29 of the 30-entry
     * array built by mapBindings. The private constructor casts those slots by index, so a slot
     * changed here must change there too.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX_MAP;

    @Nullable
    public final PositionClickListener clickHandler;

    /**
     * Pending-change bits: 1 for nftInfo, 2 for the view model and 4 for a full invalidation.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView nameText, feeText;

    static {
        VIEW_ID_INDEX_MAP = new SparseIntArray();
        VIEW_ID_INDEX_MAP.put(R.id.ivbgNFTOut, 11);
        VIEW_ID_INDEX_MAP.put(R.id.bottomLayout, 12);
        VIEW_ID_INDEX_MAP.put(R.id.appBar, 13);
        VIEW_ID_INDEX_MAP.put(R.id.collapsingToolbar, 14);
        VIEW_ID_INDEX_MAP.put(R.id.flNFT, 15);
        VIEW_ID_INDEX_MAP.put(R.id.flGltf, 16);
        VIEW_ID_INDEX_MAP.put(R.id.svGltf, 17);
        VIEW_ID_INDEX_MAP.put(R.id.ivNFT, 18);
        VIEW_ID_INDEX_MAP.put(R.id.iv_3d, 19);
        VIEW_ID_INDEX_MAP.put(R.id.progress, 20);
        VIEW_ID_INDEX_MAP.put(R.id.back, 21);
        VIEW_ID_INDEX_MAP.put(R.id.btQuery, 22);
        VIEW_ID_INDEX_MAP.put(R.id.expand_text_view, 23);
        VIEW_ID_INDEX_MAP.put(R.id.expand_collapse, 24);
        VIEW_ID_INDEX_MAP.put(R.id.tvNoDescription, 25);
        VIEW_ID_INDEX_MAP.put(R.id.rlTag, 26);
        VIEW_ID_INDEX_MAP.put(R.id.tvNoAttributes, 27);
        VIEW_ID_INDEX_MAP.put(R.id.ivCopyAddress, 28);
        VIEW_ID_INDEX_MAP.put(R.id.tv_webSite_title, 29);
    }

    public NftDetailBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 30, null, VIEW_ID_INDEX_MAP));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits under the same lock means a setter that runs during the
        // rest of this pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NftInfo nftInfo = this.nftInfo;
        String variableName = null, textViewText = null, urlText = null, urlTitleText = null, imageUrl = null;
        Integer sellerFeeBasisPoints = null;
        int percentage = 0, goneUnless2 = 0, descriptionVisibility = 0, noImageVisibility = 0;
        boolean isUrlEmpty = false, isDescriptionEmpty = false, isImageUrlEmpty = false;

        // ALL_CHANGED_MASK (5) matches the nftInfo bit and the full-invalidation bit. A change to
        // the view model alone sets bit 2, which neither mask covers, so it updates no views.
        if ((dirtyFlags & ALL_CHANGED_MASK) != 0) {
            if (nftInfo != null) {
                sellerFeeBasisPoints = nftInfo.getSellerFeeBasisPoints();
                variableName = nftInfo.getName();
                urlText = nftInfo.getExternalUrl();
                textViewText = nftInfo.getDescription();
                urlTitleText = nftInfo.getMint();
                imageUrl = nftInfo.getImage();
            }

            // A null record or a null fee unboxes to 0, so the fee then reads "0%".
            percentage = ViewDataBinding.safeUnbox(sellerFeeBasisPoints);
            // With a null nftInfo all three texts are null, so the URL row and the description
            // title are hidden and the no-image text is shown.
            isUrlEmpty = TextUtils.isEmpty(urlText);
            isDescriptionEmpty = TextUtils.isEmpty(textViewText);
            isImageUrlEmpty = TextUtils.isEmpty(imageUrl);

            if ((dirtyFlags & ALL_CHANGED_MASK) != 0) {
                dirtyFlags |= isUrlEmpty ? 16L : 8L;
            }
            if ((dirtyFlags & ALL_CHANGED_MASK) != 0) {
                dirtyFlags |= isDescriptionEmpty ? 64L : 32L;
            }
            if ((dirtyFlags & ALL_CHANGED_MASK) != 0) {
                dirtyFlags |= isImageUrlEmpty ? 256L : 128L;
            }

            goneUnless2 = isUrlEmpty ? View.GONE : View.VISIBLE;
            descriptionVisibility = isDescriptionEmpty ? View.GONE : View.VISIBLE;
            // The placeholder text is only shown while there is no image
            noImageVisibility = isImageUrlEmpty ? View.VISIBLE : View.GONE;
        }
        // The listener is set only on a full invalidation, which the constructor always triggers.
        // Later nftInfo changes do not set it again.
        if ((dirtyFlags & CALLBACK_UNKNOWN_MASK) != 0) {
            actionButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & ALL_CHANGED_MASK) != 0) {
            descriptionTitle.setVisibility(descriptionVisibility);
            ImageBindingAdapters.loadBlurredImage(
                    nftImageView,
                    imageUrl,
                    AppCompatResources.getDrawable(nftImageView.getContext(), R.drawable.pn_nft_loading_dark),
                    AppCompatResources.getDrawable(nftImageView.getContext(), R.drawable.pn_nft_loading_error_dark)
            );
            TextViewBindingAdapter.setText(nameText, variableName);

            // Throws NullPointerException if feeText is null. Example: 500 basis points gives 500
            // / 10000 = 0.05, then 0.05 × 100 = 5.00, stripped to 5, which shows as "5%". For 250
            // the result is 2.5, and intValue truncates it to "2%". Dividing by 10000 always ends
            // in a finite decimal, so divide without a MathContext does not throw here.
            Intrinsics.checkNotNullParameter(feeText, "textView");
            // Seller fee is given in basis points, shown as a whole percentage
            feeText.setText(BigDecimal.valueOf((double) percentage)
                    .divide(new BigDecimal(10000))
                    .multiply(BigDecimal.valueOf(100L))
                    .stripTrailingZeros()
                    .intValue() + "%");

            layoutExternalUrl.setVisibility(goneUnless2);
            TextViewBindingAdapter.setText(tvAddress, urlTitleText);
            noImageText.setVisibility(noImageVisibility);
            TextViewBindingAdapter.setText(tvExternalUrl, urlText);
        }
    }

    /**
     * The position and the view are ignored. The click does nothing until a view model is set.
     */
    @Override
    public final void onItemClick(int i, View v) {
        NftDetailViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.setLoading(true);
        }
    }

    /**
     * Bit 1 is set, and 10 is the same id that setVariable routes here.
     */
    @Override
    public final void setNftInfo(@Nullable NftInfo nftInfo) {
        this.nftInfo = nftInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable NftDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits with 4 instead of adding it. Bit 4 on its own passes both masks,
     * so every view is rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever causes a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than 10 or 22. A value of the wrong type for those ids fails
     * its cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (10 == variableId) {
            setNftInfo((NftInfo) value);
        } else if (22 == variableId) {
            setViewModel((NftDetailViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    private static final int CALLBACK_UNKNOWN_MASK = 4;
    private static final int ALL_CHANGED_MASK = 5;

    /**
     * The slot order must match the base constructor's parameters. Slots 0 to 10 come from tagged
     * views, with the root at 0 and an included layout at 10. The rest come from
     * VIEW_ID_INDEX_MAP.
     */
    private NftDetailBinding(@Nullable DataBindingComponent contextComponent, @NonNull View view, Object[] bindings) {
        super(contextComponent, view, (AppBarLayout) bindings[13], (ImageView) bindings[21], (ImageView) bindings[22],
                (AppCompatButton) bindings[2], (ExpandableTextView) bindings[23], (TextView) bindings[5],
                (FrameLayout) bindings[16], (RelativeLayout) bindings[15],
                (ImageView) bindings[19], (ImageView) bindings[18], (ImageView) bindings[1],
                (DonutProgress) bindings[20], (RecyclerView) bindings[26],
                (RelativeLayout) bindings[8], (SurfaceView) bindings[17], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[27],
                (TextView) bindings[25], (TextView) bindings[9]);

        this.actionButton.setTag(null);
        this.descriptionTitle.setTag(null);
        this.nftImageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        // Slot 10 can be null, so it is bound only when present.
        Object includedLayout = bindings[10];
        if (null != includedLayout) ViewUtils.bind((View) includedLayout);

        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.feeText = (TextView) bindings[7];
        this.feeText.setTag(null);
        this.layoutExternalUrl.setTag(null);
        this.tvAddress.setTag(null);
        this.noImageText.setTag(null);
        this.tvExternalUrl.setTag(null);
        this.setRootTag(view);
        // Passes this binding as the callback, so a click reaches onItemClick. It is created
        // before invalidateAll, so the first pass sets a non-null listener.
        this.clickHandler = new PositionClickListener(this, 1);

        this.invalidateAll();
    }
}
