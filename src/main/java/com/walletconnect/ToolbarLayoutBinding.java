/*
 * Abstract data-binding base for a toolbar layout that keeps references to its title container,
 * included bar binding, icon image and toolbar. Subclasses pass these views in through the
 * constructor.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IncludedLayoutBinding includedBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout titleContainer;

  public ToolbarLayoutBinding(Object _bindingComponent, View _root, RelativeLayout titleContainer, IncludedLayoutBinding includedBar, ImageView iconImage,
      Toolbar toolbar) {
    // The final argument is the local field count given to ViewDataBinding, here one observed
    // field.
    super(_bindingComponent, _root, 1);
    this.titleContainer = titleContainer;
    this.includedBar = includedBar;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
  }
}
