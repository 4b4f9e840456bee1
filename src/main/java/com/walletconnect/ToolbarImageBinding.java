/*
 * Holds the image view and the toolbar of a data-bound layout, passing zero to ViewDataBinding as
 * the count of observed local fields.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarImageBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final Toolbar toolbar;

   public ToolbarImageBinding(Object bindingComponent, View root, ImageView imageView, Toolbar toolbar) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.toolbar = toolbar;
   }
}
