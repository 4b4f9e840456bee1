package com.walletconnect;

import android.view.ContentInfo;

/**
 * Helper for setting the source on a {@link ContentInfo.Builder}.
 */
public final class ContentInfoHelper {
  /**
   * ContentInfo exists only from API level 31, so callers must check the SDK level before calling.
   */
  public static void setSource(ContentInfo.Builder builder, int source) {
    builder.setSource(source);
  }
}
