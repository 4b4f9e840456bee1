/*
 * Pairs a required video entity with its own newly created SVGAScaleInfo, which no other holder
 * shares.
 */
package com.walletconnect;

import com.opensource.svgaplayer.domain.SVGAScaleInfo;

public class VideoItemHolder {
    public final VideoEntity videoItem;
    public final SVGAScaleInfo scaleInfo;

    public VideoItemHolder(VideoEntity videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        this.videoItem = videoItem;
        this.scaleInfo = new com.opensource.svgaplayer.domain.SVGAScaleInfo();
    }
}
