/*
 * Binds the NFT detail screen to three variables: an owner string, an NftInfo record and a view
 * model. Each setter ORs its bit into dirtyFlags and requests a rebind. executeBindings takes the
 * bits under the lock and updates only the view groups they select. The NftInfo group derives the
 * token standard, the amount, the token id, link and description rows, and the image. The owner
 * group sets one text. The first pass also wires the query button and the link text handlers. The
 * binding itself is the query button's click callback and hands the tap to the view model.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.api.infrastructure.net.data.resp.NFTData;
import com.zendetor.gui.R;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

public final class NftDetailBindingImpl extends NftDetailBindingBase implements PositionClickListener.ItemClickCallback {
    /**
     * Each id here is placed at its slot in the 38-slot array that mapBindings fills. The
     * constructor then casts slots by fixed index, so these numbers, the 38 and the casts must
     * change together.
     */
    @Nullable
    public static final SparseIntArray idToIndex;
    /**
     * Shares its text with tokenTypeLabel, because both receive the same standard name.
     */
    @NonNull
    public final TextView tokenTypeView;
    @NonNull
    public final TextView ownerView;
    @NonNull
    public final AppCompatButton queryButton;
    @NonNull
    public final TextView tokenTypeLabel;
    @NonNull
    public final RelativeLayout amountLayout;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final RelativeLayout tokenIdLayout;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to the
     * first-pass bit 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * Created in the constructor before invalidateAll schedules the first pass, which attaches it
     * to the query button.
     */
    @Nullable
    public final PositionClickListener clickHandler;
    
    static {
        idToIndex = new SparseIntArray();
        NftDetailBindingImpl.idToIndex.put(R.id.ivbgNFTOut, 16);
        NftDetailBindingImpl.idToIndex.put(R.id.bottomLayout, 17);
        NftDetailBindingImpl.idToIndex.put(R.id.appBar, 18);
        NftDetailBindingImpl.idToIndex.put(R.id.collapsingToolbar, 19);
        NftDetailBindingImpl.idToIndex.put(R.id.toolbar, 20);
        NftDetailBindingImpl.idToIndex.put(R.id.flNFT, 21);
        NftDetailBindingImpl.idToIndex.put(R.id.flGltf, 22);
        NftDetailBindingImpl.idToIndex.put(R.id.svGltf, 23);
        NftDetailBindingImpl.idToIndex.put(R.id.ivNFT, 24);
        NftDetailBindingImpl.idToIndex.put(R.id.iv_3d, 25);
        NftDetailBindingImpl.idToIndex.put(R.id.progress, 26);
        NftDetailBindingImpl.idToIndex.put(R.id.back, 27);
        NftDetailBindingImpl.idToIndex.put(R.id.btQuery, 28);
        NftDetailBindingImpl.idToIndex.put(R.id.tvNftName, 29);
        NftDetailBindingImpl.idToIndex.put(R.id.tvDescription, 30);
        NftDetailBindingImpl.idToIndex.put(R.id.expand_text_view, 31);
        NftDetailBindingImpl.idToIndex.put(R.id.expand_collapse, 32);
        NftDetailBindingImpl.idToIndex.put(R.id.tvNoDescription, 33);
        NftDetailBindingImpl.idToIndex.put(R.id.tvAmount, 34);
        NftDetailBindingImpl.idToIndex.put(R.id.rlTag, 35);
        NftDetailBindingImpl.idToIndex.put(R.id.tvNoAttributes, 36);
        NftDetailBindingImpl.idToIndex.put(R.id.tvWebSiteTitle, 37);
    }
    
    public NftDetailBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The 38 is the slot count, one more than the highest mapped index, 37.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 38, ((ViewDataBinding.IncludedLayouts)null), NftDetailBindingImpl.idToIndex));
    }
    
    private NftDetailBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, ((AppBarLayout)array[18]), ((ImageView)array[27]), ((ImageView)array[28]), ((ExpandableTextView)array[31]), ((TextView)array[5]), ((RelativeLayout)array[21]), ((ImageView)array[25]), ((ImageView)array[24]), ((ImageView)array[1]), ((DonutProgress)array[26]), 
        		((RecyclerView)array[35]), ((RelativeLayout)array[13]), ((SurfaceView)array[23]), ((TextView)array[8]), ((TextView)array[29]), ((TextView)array[3]), ((TextView)array[36]), ((TextView)array[33]), ((TextView)array[10]), ((AppCompatTextView)array[14]));
        super.downloading.setTag(null);
        super.nftImage.setTag(null);
        ((RelativeLayout)array[0]).setTag(null);
        final Object includedView = array[15];
        if (includedView != null) {
        	final ImageView includedImage = (ImageView)(View)includedView;
        }
        this.tokenTypeView = (TextView)array[11];
        this.tokenTypeView.setTag(null);
        this.ownerView = (TextView)array[12];
        this.ownerView.setTag(null);
        this.queryButton = (AppCompatButton)array[2];
        this.queryButton.setTag(null);
        this.tokenTypeLabel = (TextView)array[4];
        this.tokenTypeLabel.setTag(null);
        this.amountLayout = (RelativeLayout)array[6];
        this.amountLayout.setTag(null);
        this.amountView = (TextView)array[7];
        this.amountView.setTag(null);
        this.tokenIdLayout = (RelativeLayout)array[9];
        this.tokenIdLayout.setTag(null);
        super.externalUrlLayout.setTag(null);
        super.mintView.setTag(null);
        super.placeholderView.setTag(null);
        super.tokenIdView.setTag(null);
        super.externalUrlView.setTag(null);
        this.setRootTag(view);
        this.clickHandler = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The first-pass bit falls inside the 0xA and 0x9 masks as well, so the pass it
            // triggers updates every view group.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    // dirty bits: 0x1 owner, 0x2 nft info, 0x4 view model, 0x8 initial bind
    @Override
    public final void executeBindings() {
        long l = 0;
        synchronized(this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String owner = super.mOwner;
        final NftInfo nftInfo = super.mNftInfo;
        // This is non-zero when NftInfo changed or on the first pass, and every NftInfo-derived
        // value below is computed only then.
        final long n = l & 0xAL;
        String image;
        int amountVisibility;
        int externalUrlVisibility;
        String amount;
        String tokenId;
        String externalUrl;
        String mint;
        int tokenIdVisibility;
        int descriptionVisibility;
        int placeholderVisibility;
        String standard;
        if (n != 0L) {
            Boolean semiFungible;
            Integer tokenBalance;
            NFTData evmData;
            // Without an NftInfo every field is null. The standard then reads ERC721, the amount,
            // token id, link and description views are hidden, and the image placeholder shows.
            if (nftInfo != null) {
                semiFungible = nftInfo.isSemiFungible();
                tokenId = nftInfo.getTokenId();
                tokenBalance = nftInfo.getTokenBalance();
                externalUrl = nftInfo.getExternalUrl();
                evmData = nftInfo.getEvmData();
                mint = nftInfo.getMint();
                image = nftInfo.getImage();
            }
            else {
                image = null;
                semiFungible = null;
                tokenId = null;
                tokenBalance = null;
                externalUrl = null;
                evmData = null;
                mint = null;
            }
            // safeUnbox maps a null Boolean to false, so unknown fungibility is treated like
            // ERC721.
            final boolean isSemiFungible = ViewDataBinding.safeUnbox(semiFungible);
            final boolean tokenIdEmpty = TextUtils.isEmpty((CharSequence)tokenId);
            // String concatenation turns a balance of 5 into "5" and a null balance into the text
            // "null", with no exception.
            amount = "" + tokenBalance;
            final boolean externalUrlEmpty = TextUtils.isEmpty((CharSequence)externalUrl);
            final boolean imageEmpty = TextUtils.isEmpty((CharSequence)image);
            if (n != 0L) {
                if (isSemiFungible) {
                    l |= 0x200L;
                    l |= 0x800L;
                }
                else {
                    l |= 256L;
                    l |= 1024L;
                }
            }
            if ((l & 0xA) != 0x0L) {
                if (tokenIdEmpty) {
                    l |= 128L;
                }
                else {
                    l |= 64L;
                }
            }
            if ((l & 0xA) != 0x0L) {
                if (externalUrlEmpty) {
                    l |= 32L;
                }
                else {
                    l |= 16L;
                }
            }
            if ((l & 0xA) != 0x0L) {
                if (imageEmpty) {
                    l |= 32768L;
                }
                else {
                    l |= 16384L;
                }
            }
            // The description comes from the EVM data, so a missing NFTData or an empty
            // description both hide the view that shows it.
            final String description = evmData != null ? evmData.getDescription() : null;
            // For example, isSemiFungible true puts ERC1155 in both token type views and shows the
            // amount row. False puts ERC721 there and hides the row.
            standard = isSemiFungible ? "ERC1155" : "ERC721";
            // The amount row shows only for semi-fungible tokens.
            amountVisibility = isSemiFungible ? View.VISIBLE : View.GONE;
            tokenIdVisibility = tokenIdEmpty ? View.GONE : View.VISIBLE;
            externalUrlVisibility = externalUrlEmpty ? View.GONE : View.VISIBLE;
            // The placeholder works the other way from the other rows: an empty image URL shows
            // it, and a present URL hides it.
            placeholderVisibility = imageEmpty ? View.VISIBLE : View.GONE;
            final boolean descriptionEmpty = TextUtils.isEmpty((CharSequence)description);
            if ((l & 0xA) != 0x0L) {
                if (descriptionEmpty) {
                    l |= 8192L;
                }
                else {
                    l |= 4096L;
                }
            }
            // This visibility is applied to the base class's downloading view.
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            image = null;
            amount = null;
            tokenId = null;
            externalUrl = null;
            standard = null;
            mint = null;
            descriptionVisibility = 0;
            amountVisibility = 0;
            tokenIdVisibility = 0;
            externalUrlVisibility = 0;
            placeholderVisibility = 0;
        }
        // The same 0xA mask as above, so each value set here was computed in that branch.
        if ((l & 0xAL) != 0L) {
            super.downloading.setVisibility(descriptionVisibility);
            final ImageView nftImage = super.nftImage;
            // The blurred load uses the NftInfo image URL with the dark loading drawable, and it
            // runs again on every NftInfo change.
            ImageBindingAdapters.loadBlurredImage(nftImage, image, AppCompatResources.getDrawable(nftImage.getContext(), R.drawable.pn_nft_loading_dark), null);
            TextViewBindingAdapter.setText(this.tokenTypeView, standard);
            TextViewBindingAdapter.setText(this.tokenTypeLabel, standard);
            this.amountLayout.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.amountView, amount);
            this.tokenIdLayout.setVisibility(tokenIdVisibility);
            super.externalUrlLayout.setVisibility(externalUrlVisibility);
            TextViewBindingAdapter.setText(super.mintView, mint);
            super.placeholderView.setVisibility(placeholderVisibility);
            TextViewBindingAdapter.setText(super.tokenIdView, tokenId);
            TextViewBindingAdapter.setText(super.externalUrlView, externalUrl);
        }
        // Only invalidateAll sets 0x8. Because 0x8 also lies inside 0xA, the first pass gives
        // nftImage the blurred load and then this address load with the error drawable, in that
        // order.
        if ((l & 0x8L) != 0x0L) {
            final ImageView nftImage = super.nftImage;
            ImageBindingAdapters.loadImageWithAddress(nftImage, null, null, AppCompatResources.getDrawable(nftImage.getContext(), R.drawable.pn_nft_loading_error_dark), null);
            this.queryButton.setOnClickListener(this.clickHandler);
            // Link handling for the mint and token id texts is bound only on the first pass, not
            // on each text update.
            ViewLinkAdapter.bind(super.mintView);
            ViewLinkAdapter.bind(super.tokenIdView);
        }
        // Mask 0x9 updates the owner text when setOwner runs or on the first pass, apart from any
        // NftInfo change.
        if ((l & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText(this.ownerView, owner);
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Ids 3, 10 and 22 route to the typed setters, and any other id returns false with the
        // object ignored. A value of the wrong type for a known id fails with ClassCastException.
        if (3 == n) {
            this.setOwner((String)o);
        }
        else if (10 == n) {
            this.setNftInfo((NftInfo)o);
        }
        else if (22 == n) {
            this.setViewModel((NftDetailViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setNftInfo(@Nullable final NftInfo mNftInfo) {
        this.mNftInfo = mNftInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final NftDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // No update group in executeBindings tests 0x4, so the view model is read only when
            // the query button is tapped.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void setOwner(@Nullable final String mOwner) {
        this.mOwner = mOwner;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Ignores the position and view: a tap only sets the view model to loading, and does
        // nothing while no view model is set.
        final NftDetailViewModel viewModel = this.mViewModel;
        final boolean b = viewModel != null;
        if (b) {
            viewModel.setLoading(true);
        }
    }
}
