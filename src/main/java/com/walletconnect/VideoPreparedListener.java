package com.walletconnect;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The genesis NFT video is ready: it loops silently and its cover is hidden.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    /** The views of the screen playing the video (ProfileLayoutBinding on a profile, GenesisDetailBinding in the NFT detail). */
    public final Object binding;

    public VideoPreparedListener(Object binding) {
        this.binding = binding;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0f, 0f);
        if (binding instanceof ProfileLayoutBinding) {
            ((ProfileLayoutBinding) binding).videoCoverIv.setVisibility(View.GONE);
        } else if (binding instanceof GenesisDetailBinding) {
            ((GenesisDetailBinding) binding).videoCoverIv.setVisibility(View.GONE);
        }
    }
}
