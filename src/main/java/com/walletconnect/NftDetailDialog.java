/*
 * Shows one NFT in a dialog: its video with the image as a cover, its id as a title, and six
 * attribute values, each as text and as a progress bar. bindViews gets a view binding from a lazy
 * delegate, whose factory looks up each child of R.id.container once and caches the result. The
 * factory reads views through the dialog's findViewById, so it resolves against whatever content
 * the dialog holds when bindViews first runs. getLayoutId names the layout whose views the factory
 * expects to find.
 */
package com.walletconnect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meta.avive.R;
import com.pridadex.nft.domains.NFTInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NftDetailDialog extends BaseDialog {
    public final NFTInfo nftInfo;
    /**
     * Kotlin's default lazy runs BindingFactory at most once, under a lock, and returns the same
     * binding on later getValue calls.
     */
    public final Lazy<GenesisDetailBinding> binding$delegate;

    public NftDetailDialog(Context context, NFTInfo nFTInfo) {
        super(context);
        // A null argument throws here and names the parameter "nftInfo", before any field is set.
        Intrinsics.checkNotNullParameter(nFTInfo, "nftInfo");
        this.nftInfo = nFTInfo;
        this.binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_genesis_detail_layout;
    }

    @Override
    public final void bindViews() {
        // The first call runs BindingFactory; if a required view is absent, that throws out of
        // bindViews.
        GenesisDetailBinding binding = this.binding$delegate.getValue();
        // ClickHandler3 case 0 (an R8 group whose other cases need wallet and power-stone
        // screens): closes the dialog.
        binding.closeIv.setOnClickListener(v -> dismiss());
        NFTInfo nFTInfo = this.nftInfo;
        String video = nFTInfo.getVideo();
        VideoView videoView = binding.videoView;
        videoView.setVideoPath(video);
        RoundedImageView roundedImageView = binding.videoCoverIv;
        // Glide loads the image into the cover view asynchronously, so the cover may appear after
        // the video has started.
        Glide.with(roundedImageView).load(nFTInfo.getImage()).into(roundedImageView);
        // The prepared listener is attached before start(), so it is already in place when the
        // video set by setVideoPath finishes preparing.
        videoView.setOnPreparedListener(new VideoPreparedListener(binding));
        videoView.start();
        // An id of 42 shows as "#42".
        binding.nftNameTv.setText(String.format("#%s", nFTInfo.getId()));

        // The text uses the full value but the bar gets it cast to int, which truncates toward
        // zero: a fractional value of 87.6 shows as "Glory: 87.6" with the bar at 87. ProgressBar
        // clamps values outside its range.
        binding.gloryTv.setText(String.format("Glory: %s", nFTInfo.getGlory()));
        binding.gloryPb.setProgress((int) nFTInfo.getGlory());

        // The next four attributes use the same text-plus-truncated-bar pattern as glory.
        binding.libraTv.setText(String.format("Libra: %s", nFTInfo.getLibra()));
        binding.libraPb.setProgress((int) nFTInfo.getLibra());

        binding.harmonyTv.setText(String.format("Harmony: %s", nFTInfo.getHarmony()));
        binding.harmonyPb.setProgress((int) nFTInfo.getHarmony());

        binding.moraleTv.setText(String.format("Morale: %s", nFTInfo.getMorale()));
        binding.moralePb.setProgress((int) nFTInfo.getMorale());

        binding.valorTv.setText(String.format("Valor: %s", nFTInfo.getValor()));
        binding.valorPb.setProgress((int) nFTInfo.getValor());

        // Spirit is the last of the six attributes; no attribute is shown in the title.
        binding.spiritTv.setText(String.format("Spirit: %s", nFTInfo.getSpirit()));
        binding.spiritPb.setProgress((int) nFTInfo.getSpirit());
    }

    /**
     * Zero-argument function handed to LazyKt.lazy; it builds the binding from views that already
     * exist and inflates nothing.
     */
    private final class BindingFactory extends Lambda<GenesisDetailBinding> implements Function0<GenesisDetailBinding> {
        public BindingFactory() {
            // Arity 0 matches Function0.
            super(0);
        }

        @Override
        public final GenesisDetailBinding invoke() {
            // Every lookup below searches the children of this container view.
            View findViewById = NftDetailDialog.this.findViewById(R.id.container);
            // i holds the id being checked, so the exception at the end names the first view that
            // was missing.
            int i = R.id.attr_title_tv;
            // attr_title_tv only has to exist; it is not passed to the binding.
            if (((TextView) ViewBindings.findChildViewById(findViewById, R.id.attr_title_tv)) != null) {
                i = R.id.close_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.close_iv);
                if (imageView != null) {
                    // The container itself becomes the binding's root; this cast throws
                    // ClassCastException if it is not a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) findViewById;
                    i = R.id.glory_pb;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.glory_pb);
                    if (progressBar != null) {
                        i = R.id.glory_tv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, R.id.glory_tv);
                        if (textView != null) {
                            i = R.id.harmony_pb;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.harmony_pb);
                            if (progressBar2 != null) {
                                i = R.id.harmony_tv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.harmony_tv);
                                if (textView2 != null) {
                                    i = R.id.libra_pb;
                                    ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.libra_pb);
                                    if (progressBar3 != null) {
                                        i = R.id.libra_tv;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.libra_tv);
                                        if (textView3 != null) {
                                            i = R.id.morale_pb;
                                            ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.morale_pb);
                                            if (progressBar4 != null) {
                                                i = R.id.morale_tv;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.morale_tv);
                                                if (textView4 != null) {
                                                    i = R.id.nft_name_tv;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.nft_name_tv);
                                                    if (textView5 != null) {
                                                        i = R.id.spirit_pb;
                                                        ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.spirit_pb);
                                                        if (progressBar5 != null) {
                                                            i = R.id.spirit_tv;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.spirit_tv);
                                                            if (textView6 != null) {
                                                                i = R.id.valor_pb;
                                                                ProgressBar progressBar6 = (ProgressBar) ViewBindings.findChildViewById(findViewById, R.id.valor_pb);
                                                                if (progressBar6 != null) {
                                                                    i = R.id.valor_tv;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(findViewById, R.id.valor_tv);
                                                                    if (textView7 != null) {
                                                                        i = R.id.video_cover_iv;
                                                                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(findViewById, R.id.video_cover_iv);
                                                                        if (roundedImageView != null) {
                                                                            i = R.id.video_view;
                                                                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(findViewById, R.id.video_view);
                                                                            if (videoView != null) {
                                                                                i = R.id.video_view_container;
                                                                                // video_view_container, like attr_title_tv, is
                                                                                // checked for presence but not stored in the
                                                                                // binding.
                                                                                CardView cardView = (CardView) ViewBindings.findChildViewById(findViewById, R.id.video_view_container);
                                                                                if (cardView != null) {
                                                                                    // Reached only when every lookup above returned
                                                                                    // non-null.
                                                                                    return new GenesisDetailBinding(relativeLayout, imageView, progressBar, textView, progressBar2, textView2, progressBar3, textView3, progressBar4, textView4, textView5, progressBar5, textView6, progressBar6, textView7, roundedImageView, videoView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives a "package:id/name" string, for example ending in
            // "id/glory_tv" when that view was the first one not found.
            throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i)));
        }
    }
}
