/*
 * Greyscale luminance source built from packed ARGB ints. The constructor reduces each pixel to
 * one byte. getMatrix and getRow then copy rows out of that byte array, using dataWidth as the
 * stride and width or height as the area requested.
 */
package com.walletconnect;

public final class RgbLuminanceSource extends LuminanceSource {

  public final int dataWidth;
  public final int dataHeight;
  public final byte[] pixels;

  /**
   * @param width  image width
   * @param height image height
   * @param pixels image pixels
   */
  public RgbLuminanceSource(final int width, final int height, final int[] pixels) {
    super(width, height);

    this.dataWidth = width;
    this.dataHeight = height;

    // Convert ARGB pixels to greyscale as (R + 2G + B) / 4.
    this.pixels = new byte[width * height];
    // The input array must hold at least width*height ints, or indexing fails.
    for (int i = 0; i < this.pixels.length; ++i) {
      final int n = pixels[i];
      // Red sits in bits 16 to 23.
      final int n2 = n >> 16 & 0xFF;
      // Shifting by 7 rather than 8 and masking with 0x1FE yields green times two; for 0xFF408020
      // that gives R 64, 2G 256, B 32, so (64+256+32)/4 = 88.
      final int n3 = n >> 7 & 0x1FE;
      final int n4 = n & 0xFF;
      // The maximum sum is 1020, so the result is at most 255 and fits an unsigned byte, stored
      // here as a signed byte.
      this.pixels[i] = (byte)((n2 + n3 + n4) / 4);
    }
  }
  @Override
  public byte[] getMatrix() {
    final int width = this.width;
    final int height = this.height;
    final int dataWidth = this.dataWidth;
    final int dataHeight = this.dataHeight;
    final byte[] pixels = this.pixels;
    // When the sizes match, the internal array itself is returned, so callers share it.
    if (width == dataWidth && height == dataHeight) {
      return pixels;
    }
    final int n = width * height;
    final byte[] array = new byte[n];
    // The copy always starts at offset zero.
    int n2 = 0 * dataWidth + 0;
    // With equal widths the rows are contiguous, so one copy of width*height bytes is enough.
    if (width == dataWidth) {
      System.arraycopy(pixels, n2, array, 0, n);
    }
    else {
      // Otherwise each row is copied separately, stepping the source by dataWidth while the
      // destination steps by width.
      for (int i = 0; i < height; ++i, n2 += dataWidth) {
        System.arraycopy(pixels, n2, array, i * width, width);
      }
    }
    return array;
  }

  @Override
  public byte[] getRow(final int n, final byte[] array) {
    if (n < 0 || n >= height) {
      throw new IllegalArgumentException("Requested row is outside the image: " + n);
    }
    final int width = this.width;
    byte[] array2;
    // The caller's array is reused only if it holds at least width bytes; otherwise a new one is
    // allocated.
    if (array == null || array.length < width) {
      array2 = new byte[width];
    }
    else {
      array2 = array;
    }
    System.arraycopy(pixels, (n + 0) * dataWidth + 0, array2, 0, width);
    return array2;
  }
}
