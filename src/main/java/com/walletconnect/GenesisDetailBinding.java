/*
 * Holds the views of the genesis NFT detail dialog in public final fields that the constructor
 * fills once. Six traits (glory, harmony, libra, morale, spirit, valor) each pair a ProgressBar
 * with a TextView. Alongside them are the NFT name, the close icon, and a video with a rounded
 * cover image. The class is not a ViewBinding, so the root is read from its field rather than from
 * a getRoot method.
 */
package com.walletconnect;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The views of dialog_genesis_detail_layout (NftDetailDialog).
 */
public final class GenesisDetailBinding {
    public final RelativeLayout root;
    public final ImageView closeIv;
    /**
     * Each trait has a bar (Pb) and a text (Tv) with the same stem, and code that fills them must
     * use the matching pair.
     */
    public final ProgressBar gloryPb;
    public final TextView gloryTv;
    public final ProgressBar harmonyPb;
    public final TextView harmonyTv;
    public final ProgressBar libraPb;
    public final TextView libraTv;
    public final ProgressBar moralePb;
    public final TextView moraleTv;
    public final TextView nftNameTv;
    public final ProgressBar spiritPb;
    public final TextView spiritTv;
    public final ProgressBar valorPb;
    public final TextView valorTv;
    /**
     * RoundedImageView from the makeramen library draws the cover clipped to rounded corners.
     */
    public final RoundedImageView videoCoverIv;
    public final VideoView videoView;

    /**
     * Takes the 17 views in field order, which is alphabetical and puts nftNameTv between the
     * morale and spirit pairs. Many parameters share ProgressBar or TextView, so a swapped
     * argument still compiles but wires the wrong trait.
     */
    public GenesisDetailBinding(RelativeLayout root, ImageView closeIv, ProgressBar gloryPb, TextView gloryTv,
                                ProgressBar harmonyPb, TextView harmonyTv, ProgressBar libraPb, TextView libraTv,
                                ProgressBar moralePb, TextView moraleTv, TextView nftNameTv, ProgressBar spiritPb,
                                TextView spiritTv, ProgressBar valorPb, TextView valorTv,
                                RoundedImageView videoCoverIv, VideoView videoView) {
        this.root = root;
        this.closeIv = closeIv;
        this.gloryPb = gloryPb;
        this.gloryTv = gloryTv;
        this.harmonyPb = harmonyPb;
        this.harmonyTv = harmonyTv;
        this.libraPb = libraPb;
        this.libraTv = libraTv;
        this.moralePb = moralePb;
        this.moraleTv = moraleTv;
        this.nftNameTv = nftNameTv;
        this.spiritPb = spiritPb;
        this.spiritTv = spiritTv;
        this.valorPb = valorPb;
        this.valorTv = valorTv;
        this.videoCoverIv = videoCoverIv;
        this.videoView = videoView;
    }
}
