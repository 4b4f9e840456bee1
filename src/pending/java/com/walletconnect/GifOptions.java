package com.walletconnect;

/**
 * Options for decoding GIF images.
 */
public final class GifOptions {
  /**
   * Decode format used for the frames of a GIF.
   */
  public static final DecoderOption<ImageDecodeFormat> DECODE_FORMAT = DecoderOption.create(ImageDecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  /**
   * Disables animation playback when set.
   */
  public static final DecoderOption<Boolean> DISABLE_ANIMATION = DecoderOption.create(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
