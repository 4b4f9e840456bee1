/*
 * Paging adapter that shows NFT cards in a RecyclerView, diffing pages by mint and binding each
 * item to a data-binding layout. A bind sets the view model, the item and the shared
 * NftSharedState. It then loads either the scam drawable or the NFT image through Coil with 8dp
 * rounded corners, and finally makes the image square, sized from half the screen width.
 * scamEnabled is read on every bind, and the scam drawable is chosen only when it is set and the
 * item reports itself as a scam NFT.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zendetor.api.infrastructure.db.table.NftInfo;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletNftAdapter extends PagingDataAdapter<NftInfo, RecyclerView.ViewHolder> {

    /**
     * Shared by all adapter instances; the callback has no fields.
     */
    public static final NftItemCallback diffCallback = new NftItemCallback();
    /**
     * When true, items flagged as scam show the scam drawable instead of their own image.
     */
    public boolean scamEnabled;
    public final NftPagingViewModel viewModel;

    public static final class NftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Copied from scamEnabled each time a holder is created. It is
         * static, so all holders share one value.
         */
        public static boolean scamFlag;
        public final NftDetailBinding2 binding;
        /**
         * Computed once per holder on first access, from the screen width in pixels at that
         * moment.
         */
        public final Lazy cardSize = LazyKt.lazy(CardSizeFactory.instance);

        public NftViewHolder(NftDetailBinding2 nftDetailBinding) {
            super(nftDetailBinding.getRoot());
            this.binding = nftDetailBinding;
        }

        /**
         * Supplier for cardSize. It returns the full screen width, so the image is sized from half
         * of that.
         */
        public static final class CardSizeFactory extends Lambda<Integer> implements Function0<Integer> {
            public static final CardSizeFactory instance = new CardSizeFactory();

            public CardSizeFactory() {
                // Arity zero, matching Function0.
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ScreenUtils.getScreenWidth();
            }
        }
    }

    public static final class NftItemCallback extends DiffUtil.ItemCallback<NftInfo> {
        @Override
        public final boolean areContentsTheSame(NftInfo oldItem, NftInfo newItem) {
            // Decides whether a row whose item is the same must be rebound, using NftInfo
            // equality.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(NftInfo oldItem, NftInfo newItem) {
            // Items with the same mint count as one row, so an updated NftInfo is shown as a
            // change, not as a remove plus an insert.
            return Intrinsics.areEqual(oldItem.getMint(), newItem.getMint());
        }
    }

    public WalletNftAdapter(NftPagingViewModel nftPagingViewModel) {
        super(diffCallback);
        this.viewModel = nftPagingViewModel;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NftViewHolder nftViewHolder = (NftViewHolder) holder;
        NftInfo nftInfo = getItem(i);
        // getItem may return null for placeholders not yet loaded; such a holder keeps whatever it
        // showed before.
        if (nftInfo != null) {
            NftPagingViewModel nftPagingViewModel = this.viewModel;
            boolean showScam = this.scamEnabled;
            NftDetailBinding2 binding = nftViewHolder.binding;
            binding.setDetailState(nftPagingViewModel);
            binding.setNftInfo(nftInfo);
            NftSharedState nftSharedState = NftSharedState.instance;
            String nftName = nftInfo.getNftName();
            // These are static fields, so they always hold the item bound last, not necessarily
            // this holder's item.
            NftSharedState.nftName = nftName;
            NftSharedState.nftInfo = nftInfo;
            binding.setViewModel(nftSharedState);
            // The scam drawable replaces the NFT image only when both the adapter setting and the
            // item flag are true.
            if (showScam && nftInfo.isScamNFT()) {
                ImageView imageView = binding.nftImage;
                Integer scamIcon = Integer.valueOf(com.zendetor.gui.R.drawable.pn_ic_nft_scam);
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                // Converts 8dp to pixels; the same radius is used for all four corners.
                float radius = SizeUtils.dp2px(8.0f);
                requestBuilder.transformations(new RoundedCornersTransformation(radius, radius, radius, radius));
                // enqueue is asynchronous; since the request targets the ImageView, Coil sets the
                // drawable when loading finishes.
                imageLoader.enqueue(requestBuilder.data(scamIcon).target(imageView).build());
            } else {
                ImageView imageView2 = binding.nftImage;
                String image = nftInfo.getImage();
                ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
                ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
                // The placeholder shows while loading, and the error drawable shows if loading
                // fails.
                requestBuilder2.placeholder(com.zendetor.gui.R.drawable.pn_nft_loading);
                requestBuilder2.error(com.zendetor.gui.R.drawable.pn_nft_loading_error);
                float radius2 = SizeUtils.dp2px(8.0f);
                requestBuilder2.transformations(new RoundedCornersTransformation(radius2, radius2, radius2, radius2));
                imageLoader2.enqueue(requestBuilder2.data(image).target(imageView2).build());
            }
            // Runs the pending bindings now, so the layout is current before the image size is
            // changed.
            binding.executePendingBindings();
            ViewGroup.LayoutParams layoutParams = binding.nftImage.getLayoutParams();
            // Example: card size 400 gives 200. With a left margin of 8, padding of 6 and
            // SizeUtils.dp2px(10.0f) at 30, the icon is 200 - 16 - 12 - 30 = 142 square.
            int intValue = ((Number) nftViewHolder.cardSize.getValue()).intValue() / 2;
            // Only the container's left margin and left padding are read; each is doubled to cover
            // both sides.
            View view = binding.container;
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            // Layout params without margins count as a zero margin.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
            // square icon: half the card size minus card margins, padding and a fixed gap
            layoutParams.width = layoutParams.height = (((intValue - ((marginLayoutParams != null ? marginLayoutParams.leftMargin : 0) * 2)) - (view.getPaddingLeft() * 2)) - SizeUtils.dp2px(10.0f));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Binding reads scamEnabled directly, so a change applies on the next bind.
        NftViewHolder.scamFlag = this.scamEnabled;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the item view itself.
        NftDetailBinding2 binding = NftDetailBinding2.inflate(inflater, viewGroup, false);
        return new NftViewHolder(binding);
    }
}
