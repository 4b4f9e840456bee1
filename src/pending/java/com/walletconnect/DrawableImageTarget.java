/*
 * Image target that puts each delivered resource on its ImageView; the resource must be a
 * Drawable, or the cast throws.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class DrawableImageTarget extends AnimatableImageTarget {

  public DrawableImageTarget(ImageView target) {
    super(target);
  }

  @Override
  public final void setResource(@Nullable Object resource) {
    Drawable drawable = (Drawable) resource;
    ((ImageView) view).setImageDrawable(drawable);
  }
}
